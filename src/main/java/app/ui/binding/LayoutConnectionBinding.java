/*
 * Binds the connection error layout and keeps its NestedScrollView root and retry button. inflate
 * always inflates unattached, adds the root to parent only when attachToParent is true, and then
 * calls bind, so both paths get the same check for btnRetry.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the connection error with its retry button (layout_connection.xml). */
public final class LayoutConnectionBinding implements ViewBinding {
	public final NestedScrollView root;
	public final Button btnRetry;
	public LayoutConnectionBinding(
		NestedScrollView rootView0,
		Button btnRetry0
	) {
		this.root = rootView0;
		this.btnRetry = btnRetry0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static LayoutConnectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false here means the root is added at most once, by the addView below.
		View root = inflater.inflate(R.layout.layout_connection, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	public static LayoutConnectionBinding bind(View rootViewArg) {
		int id;
		routine: {
			Button btnRetry0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnRetry);
			if (btnRetry0 == null) { id = R.id.btnRetry; break routine; }
			// If the root is not a NestedScrollView, this cast throws ClassCastException.
			return new LayoutConnectionBinding(
				(NestedScrollView) rootViewArg,
				btnRetry0
			);
		}
		// Reached only when btnRetry is missing; the message gives its full resource name.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
