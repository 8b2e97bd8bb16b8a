package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a video row (item_video_list.xml): the root card, kept also as rootCopy, its picture and its comment count. */
public final class ItemVideoListBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView imgPost;
	public final ConstraintLayout rootCopy;
	public final TextView txtCountComments;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemVideoListBinding(
		ConstraintLayout rootView0,
		ImageView imgPost0,
		ConstraintLayout rootCopy0,
		TextView txtCountComments0
	) {
		this.root = rootView0;
		this.imgPost = imgPost0;
		this.rootCopy = rootCopy0;
		this.txtCountComments = txtCountComments0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemVideoListBinding bind(View rootViewArg) {
		int id;
		routine: {
			ImageView imgPost0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPost);
			if (imgPost0 == null) { id = R.id.imgPost; break routine; }
			TextView txtCountComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtCountComments);
			if (txtCountComments0 == null) { id = R.id.txtCountComments; break routine; }
			return new ItemVideoListBinding(
				(ConstraintLayout) rootViewArg,
				imgPost0,
				(ConstraintLayout) rootViewArg,
				txtCountComments0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
