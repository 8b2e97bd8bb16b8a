package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding whose root is a single text view. */
public final class SingleTextBinding implements ViewBinding {
	public final TextView root;
	/**
	 * The root itself is the only view; the reference is stored unchecked.
	 */
	public SingleTextBinding(
		TextView rootView0
	) {
		this.root = rootView0;
	}
	@Override
	public View getRoot() {
		return root;
	}
}
