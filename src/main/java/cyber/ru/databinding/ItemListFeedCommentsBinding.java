package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/**
 * View references for a comment row (item_list_feed_comments.xml). The row holder
 * (CommentViewHolder) names the rating and reply views by their ids; the comment list
 * (CommentAdapter) names the same views by what they show (rateUpButton is imgRatePlus,
 * rateDownButton imgRateMinus, rateCount txtRateCount, parentInfoText txtShowParentInfo), so
 * both sets of names are kept here for the same views.
 */
public final class ItemListFeedCommentsBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView imgRateMinus;
	public final ImageView imgRatePlus;
	public final TextView txtReply;
	public final TextView txtShowParentInfo;
	/** The whole row; its background marks the selected comment. */
	public final LinearLayout commentContainer;
	public final ImageView avatar;
	public final TextView userName;
	public final TextView content;
	public final TextView postedTime;
	public final TextView rateCount;
	public final ImageView rateUpButton;
	public final ImageView rateDownButton;
	/** The "reply to" link and, under it, the parent comment's details. */
	public final LinearLayout parentInfoContainer;
	public final TextView parentInfoText;
	/** The parent comment's details (llParentInfo), shown or hidden by the link. */
	public final ParentInfo parentInfoDetails;

	/** View references inside llParentInfo: the parent comment's author and a divider. */
	public static final class ParentInfo {
		public final LinearLayout root;
		public final TextView userName;
		public final View divider;

		public ParentInfo(LinearLayout root, TextView userName, View divider) {
			this.root = root;
			this.userName = userName;
			this.divider = divider;
		}
	}

	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemListFeedCommentsBinding(
		LinearLayout rootView0,
		ImageView imgRateMinus0,
		ImageView imgRatePlus0,
		TextView txtReply0,
		TextView txtShowParentInfo0,
		ImageView avatar0,
		TextView userName0,
		TextView content0,
		TextView postedTime0,
		TextView rateCount0,
		LinearLayout parentInfoContainer0,
		ParentInfo parentInfoDetails0
	) {
		this.root = rootView0;
		this.imgRateMinus = imgRateMinus0;
		this.imgRatePlus = imgRatePlus0;
		this.txtReply = txtReply0;
		this.txtShowParentInfo = txtShowParentInfo0;
		this.commentContainer = rootView0;
		this.avatar = avatar0;
		this.userName = userName0;
		this.content = content0;
		this.postedTime = postedTime0;
		this.rateCount = rateCount0;
		this.rateUpButton = imgRatePlus0;
		this.rateDownButton = imgRateMinus0;
		this.parentInfoContainer = parentInfoContainer0;
		this.parentInfoText = txtShowParentInfo0;
		this.parentInfoDetails = parentInfoDetails0;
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
			ImageView avatar0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgAvatar);
			if (avatar0 == null) { id = R.id.imgAvatar; break routine; }
			TextView userName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtUserName);
			if (userName0 == null) { id = R.id.txtUserName; break routine; }
			TextView content0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtContent);
			if (content0 == null) { id = R.id.txtContent; break routine; }
			TextView postedTime0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtPostedTime);
			if (postedTime0 == null) { id = R.id.txtPostedTime; break routine; }
			TextView rateCount0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtRateCount);
			if (rateCount0 == null) { id = R.id.txtRateCount; break routine; }
			LinearLayout parentInfoContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.llParentContainer);
			if (parentInfoContainer0 == null) { id = R.id.llParentContainer; break routine; }
			LinearLayout parentInfo0 = ViewBindings.findChildViewById(rootViewArg, R.id.llParentInfo);
			if (parentInfo0 == null) { id = R.id.llParentInfo; break routine; }
			TextView parentUserName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtParentUserName);
			if (parentUserName0 == null) { id = R.id.txtParentUserName; break routine; }
			View parentDivider0 = ViewBindings.findChildViewById(rootViewArg, R.id.vParentDivider);
			if (parentDivider0 == null) { id = R.id.vParentDivider; break routine; }
			return new ItemListFeedCommentsBinding(
				(LinearLayout) rootViewArg,
				imgRateMinus0,
				imgRatePlus0,
				txtReply0,
				txtShowParentInfo0,
				avatar0,
				userName0,
				content0,
				postedTime0,
				rateCount0,
				parentInfoContainer0,
				new ParentInfo(parentInfo0, parentUserName0, parentDivider0)
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
