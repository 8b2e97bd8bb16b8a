package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;

import ru.cyber.R;

/** View references for the "our apps" screen (activity_app_list.xml): the toolbar over the list's container. */
public final class ActivityAppListBinding implements ViewBinding {
	public final LinearLayout root;
	public final ToolbarBinding toolbar;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityAppListBinding(
		LinearLayout rootView0,
		ToolbarBinding toolbar0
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
	public static ActivityAppListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			ToolbarBinding toolbar0 = ToolbarBinding.bind(toolbarView);
			return new ActivityAppListBinding(
				(LinearLayout) rootViewArg,
				toolbar0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
