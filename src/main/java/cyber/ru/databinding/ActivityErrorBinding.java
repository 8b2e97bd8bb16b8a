/*
 * Binds the crash screen's layout: inflate builds it unattached, optionally adds it to parent, and
 * hands the root to bind, which looks up the three buttons and the toolbar and throws on the first
 * one missing.
 */
package cyber.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;

import ru.cyber.R;

/** View references for activity_error, the screen an uncaught crash opens. */
public final class ActivityErrorBinding implements ViewBinding {
	public final LinearLayout root;
	public final Button btnClose;
	public final Button btnFeedback;
	public final Button btnRestart;
	/** The toolbar at the top, bound as its own layout. */
	public final ToolbarBinding toolbar;

	/**
	 * Stores the views as given with no checks; only a binding made by bind is sure to hold
	 * non-null views.
	 */
	public ActivityErrorBinding(
		LinearLayout root0,
		Button btnClose0,
		Button btnFeedback0,
		Button btnRestart0,
		ToolbarBinding toolbar0
	) {
		this.root = root0;
		this.btnClose = btnClose0;
		this.btnFeedback = btnFeedback0;
		this.btnRestart = btnRestart0;
		this.toolbar = toolbar0;
	}

	@Override
	public View getRoot() {
		return root;
	}

	public static ActivityErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with false returns the layout's own root rather than parent, so bind gets that
		// root; parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_error, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityErrorBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's id and falls through to the throw, so only
		// the first gap is named.
		routine: {
			Button btnClose0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnClose);
			if (btnClose0 == null) { id = R.id.btnClose; break routine; }
			Button btnFeedback0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnFeedback);
			if (btnFeedback0 == null) { id = R.id.btnFeedback; break routine; }
			Button btnRestart0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnRestart);
			if (btnRestart0 == null) { id = R.id.btnRestart; break routine; }
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new ActivityErrorBinding(
				(LinearLayout) rootViewArg,
				btnClose0,
				btnFeedback0,
				btnRestart0,
				ToolbarBinding.bind(toolbarView)
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
