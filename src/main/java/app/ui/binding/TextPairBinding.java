package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding whose root is a text view, with one more text view reference. */
public final class TextPairBinding implements ViewBinding {
	public final TextView root;
	public final TextView txtFirst;
	/**
	 * Stores the root and txtFirst exactly as passed in; neither is checked for null.
	 */
	public TextPairBinding(
		TextView rootView0,
		TextView txtFirst0
	) {
		this.root = rootView0;
		this.txtFirst = txtFirst0;
	}
	@Override
	public View getRoot() {
		return root;
	}
}
