package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View references for a linear layout holding an image view. */
public final class ImageRowBinding implements ViewBinding {
	public final ImageView img;
	public final LinearLayout root;
	/**
	 * Stores the root and image references as given; no check that they are non-null or related.
	 */
	public ImageRowBinding(
		LinearLayout rootView0,
		ImageView img0
	) {
		this.root = rootView0;
		this.img = img0;
	}
	@Override
	public View getRoot() {
		return root;
	}
}
