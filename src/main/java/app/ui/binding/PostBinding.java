/*
 * Binds a post item whose root is a ConstraintLayout. bind checks that the image and three text
 * views exist, throws a NullPointerException naming the first missing id, and keeps only the image
 * and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyber.ru.ui.widget.TopCropImageView;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/** View references for a post item. */
public final class PostBinding implements ViewBinding {
	/**
	 * Holds the same view as root, because bind passes the root for both constructor arguments.
	 */
	public final ConstraintLayout root2;
	public final ConstraintLayout root;
	public final TopCropImageView imgPost;
	public PostBinding(
		ConstraintLayout rootView0,
		ConstraintLayout root2_0,
		TopCropImageView imgPost0
	) {
		this.root = rootView0;
		this.root2 = root2_0;
		this.imgPost = imgPost0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static PostBinding bind(View rootViewArg) {
		int id;
		routine: {
			// The root is cast before any lookup, so a wrong root type fails with
			// ClassCastException first.
			ConstraintLayout rootView0 = (ConstraintLayout) rootViewArg;
			TopCropImageView imgPost0 = (TopCropImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgPost);
			if (imgPost0 == null) { id = R.id.imgPost; break routine; }
			// The comment count, time and title views are required but not stored, so a layout
			// missing any of them cannot be bound.
			TextView txtCountComments = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtCountComments);
			if (txtCountComments == null) { id = R.id.txtCountComments; break routine; }
			TextView txtTimePost = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTimePost);
			if (txtTimePost == null) { id = R.id.txtTimePost; break routine; }
			TextView txtTitle = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTitle);
			if (txtTitle == null) { id = R.id.txtTitle; break routine; }
			return new PostBinding(
				rootView0,
				rootView0,
				imgPost0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
