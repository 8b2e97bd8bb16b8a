package ru.cyber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

/** View references for the picture heading the rating list (item_rating_head_image.xml): the root alone. */
public final class ItemRatingHeadImageBinding implements ViewBinding {
	public final ImageView root;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemRatingHeadImageBinding(
		ImageView rootView0
	) {
		this.root = rootView0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static ItemRatingHeadImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_rating_head_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	/** The root is the only view; a root of another type throws ClassCastException. */
	public static ItemRatingHeadImageBinding bind(View rootViewArg) {
		return new ItemRatingHeadImageBinding(
			(ImageView) rootViewArg
		);
	}
}
