package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a comment row (item_list_feed_comments.xml). */
public final class ItemListFeedCommentsBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView imgRateMinus;
	public final ImageView imgRatePlus;
	public final TextView txtReply;
	public final TextView txtShowParentInfo;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemListFeedCommentsBinding(
		LinearLayout rootView0,
		ImageView imgRateMinus0,
		ImageView imgRatePlus0,
		TextView txtReply0,
		TextView txtShowParentInfo0
	) {
		this.root = rootView0;
		this.imgRateMinus = imgRateMinus0;
		this.imgRatePlus = imgRatePlus0;
		this.txtReply = txtReply0;
		this.txtShowParentInfo = txtShowParentInfo0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemListFeedCommentsBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgRateMinus0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgRateMinus);
			if (imgRateMinus0 == null) { id = R.id.imgRateMinus; break routine; }
			ImageView imgRatePlus0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgRatePlus);
			if (imgRatePlus0 == null) { id = R.id.imgRatePlus; break routine; }
			TextView txtReply0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtReply);
			if (txtReply0 == null) { id = R.id.txtReply; break routine; }
			TextView txtShowParentInfo0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtShowParentInfo);
			if (txtShowParentInfo0 == null) { id = R.id.txtShowParentInfo; break routine; }
			return new ItemListFeedCommentsBinding(
				(LinearLayout) rootViewArg,
				imgRateMinus0,
				imgRatePlus0,
				txtReply0,
				txtShowParentInfo0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
