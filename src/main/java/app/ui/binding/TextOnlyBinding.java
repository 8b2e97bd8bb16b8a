/*
 * Pairs a ConstraintLayout root with one text view; there is no bind method, so both views come
 * straight from whoever calls the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View references for a constraint layout holding a text view. */
public final class TextOnlyBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView text;
	public TextOnlyBinding(
		ConstraintLayout rootView0,
		TextView text0
	) {
		this.root = rootView0;
		this.text = text0;
	}
	@Override
	public View getRoot() {
		return root;
	}
}
