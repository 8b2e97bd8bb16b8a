package cyber.ru.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.cyber.R;

/** View references for the included toolbar bar (layout_toolbar.xml): an app bar holding the Toolbar. */
public final class LayoutToolbarBinding implements ViewBinding {
	public final AppBarLayout root;
	public final Toolbar toolbar;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public LayoutToolbarBinding(
		AppBarLayout rootView0,
		Toolbar toolbar0
	) {
		this.root = rootView0;
		this.toolbar = toolbar0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static LayoutToolbarBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			Toolbar toolbar0 = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbar0 == null) { id = R.id.toolbar; break routine; }
			return new LayoutToolbarBinding(
				(AppBarLayout) rootViewArg,
				toolbar0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
