/*
 * Wraps the inflated team rating layout. bind looks up the back and share icons, the error frame,
 * the progress image and the list under the root, and builds the binding only when all five are
 * found; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the team rating screen (activity_rating.xml). */
public final class ActivityRatingBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView imgBack;
	public final ImageView imgShare;
	public final FrameLayout errorLayout;
	public final ImageView progress;
	public final RecyclerView rvRating;
	/**
	 * Parameter order differs from the lookup order in bind (imgShare comes before errorLayout
	 * here, after it there), so arguments are matched by position and swapping two ImageViews
	 * would still compile.
	 */
	public ActivityRatingBinding(
		LinearLayout rootView0,
		ImageView imgBack0,
		ImageView imgShare0,
		FrameLayout errorLayout0,
		ImageView progress0,
		RecyclerView rvRating0
	) {
		this.root = rootView0;
		this.imgBack = imgBack0;
		this.imgShare = imgShare0;
		this.errorLayout = errorLayout0;
		this.progress = progress0;
		this.rvRating = rvRating0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityRatingBinding bind(View rootViewArg) {
		int id;
		// Lookups run imgBack, errorLayout, imgShare, progress, rvRating; if imgShare and rvRating
		// were both missing, the message would name only imgShare.
		routine: {
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			FrameLayout errorLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.errorLayout);
			if (errorLayout0 == null) { id = R.id.errorLayout; break routine; }
			ImageView imgShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			ImageView progress0 = ViewBindings.findChildViewById(rootViewArg, R.id.progress);
			if (progress0 == null) { id = R.id.progress; break routine; }
			RecyclerView rvRating0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvRating);
			if (rvRating0 == null) { id = R.id.rvRating; break routine; }
			// The root cast happens last, so a non-LinearLayout root with all ids present fails
			// with ClassCastException instead of the NullPointerException below.
			return new ActivityRatingBinding(
				(LinearLayout) rootViewArg,
				imgBack0,
				imgShare0,
				errorLayout0,
				progress0,
				rvRating0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
