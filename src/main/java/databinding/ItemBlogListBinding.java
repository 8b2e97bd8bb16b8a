package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a blog or article row (item_blog_list.xml): the root card, kept also as rootCopy, and its picture. */
public final class ItemBlogListBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView imgPost;
	public final ConstraintLayout rootCopy;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemBlogListBinding(
		ConstraintLayout rootView0,
		ImageView imgPost0,
		ConstraintLayout rootCopy0
	) {
		this.root = rootView0;
		this.imgPost = imgPost0;
		this.rootCopy = rootCopy0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemBlogListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgPost0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPost);
			if (imgPost0 == null) { id = R.id.imgPost; break routine; }
			return new ItemBlogListBinding(
				(ConstraintLayout) rootViewArg,
				imgPost0,
				(ConstraintLayout) rootViewArg
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
