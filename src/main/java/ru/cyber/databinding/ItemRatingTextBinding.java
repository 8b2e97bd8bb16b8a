package ru.cyber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the points-left and update-time line of the rating (item_rating_text.xml). */
public final class ItemRatingTextBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView txtSecond;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemRatingTextBinding(
		LinearLayout rootView0,
		TextView txtSecond0
	) {
		this.root = rootView0;
		this.txtSecond = txtSecond0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static ItemRatingTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_rating_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemRatingTextBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView txtSecond0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSecond);
			if (txtSecond0 == null) { id = R.id.txtSecond; break routine; }
			return new ItemRatingTextBinding(
				(LinearLayout) rootViewArg,
				txtSecond0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
