package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

/** View references for one picture of a row of pictures (item_item_list.xml): the root is the picture, kept also as secondImage. */
public final class ItemItemListBinding implements ViewBinding {
	public final ImageView root;
	public final ImageView secondImage;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemItemListBinding(
		ImageView rootView0,
		ImageView secondImage0
	) {
		this.root = rootView0;
		this.secondImage = secondImage0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/** The root is the only view; a root of another type throws ClassCastException. */
	public static ItemItemListBinding bind(View rootViewArg) {
		return new ItemItemListBinding(
			(ImageView) rootViewArg,
			(ImageView) rootViewArg
		);
	}
}
