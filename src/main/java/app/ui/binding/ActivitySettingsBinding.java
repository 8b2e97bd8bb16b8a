package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.databinding.LayoutToolbarBinding;

import ru.cyber.R;

/** View references for the settings screen (activity_settings.xml): the included toolbar over the settings fragment's container. */
public final class ActivitySettingsBinding implements ViewBinding {
	public final LinearLayout root;
	public final LayoutToolbarBinding layoutToolbar;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivitySettingsBinding(
		LinearLayout rootView0,
		LayoutToolbarBinding layoutToolbar0
	) {
		this.root = rootView0;
		this.layoutToolbar = layoutToolbar0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivitySettingsBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			View layoutToolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.layoutToolbar);
			if (layoutToolbarView == null) { id = R.id.layoutToolbar; break routine; }
			LayoutToolbarBinding layoutToolbar0 = LayoutToolbarBinding.bind(layoutToolbarView);
			return new ActivitySettingsBinding(
				(LinearLayout) rootViewArg,
				layoutToolbar0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
