package cyber.ru.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyber.ru.ui.button.ButtonCircularProgressButton;
import cyber.ru.ui.font.CustomTabLayout;

import ru.cyber.R;

/** View references for the comments screen of a post (activity_feed_comments_list.xml): tabs and pager of comment lists over the comment box. The comment box is kept also as commentInput. */
public final class ActivityFeedCommentsListBinding implements ViewBinding {
	public final LinearLayout root;
	public final EditText commentInput;
	public final EditText etComment;
	public final ImageView imgBack;
	public final ButtonCircularProgressButton imgSend;
	public final ViewPager pager;
	public final CustomTabLayout tabs;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityFeedCommentsListBinding(
		LinearLayout rootView0,
		EditText commentInput0,
		EditText etComment0,
		ImageView imgBack0,
		ButtonCircularProgressButton imgSend0,
		ViewPager pager0,
		CustomTabLayout tabs0
	) {
		this.root = rootView0;
		this.commentInput = commentInput0;
		this.etComment = etComment0;
		this.imgBack = imgBack0;
		this.imgSend = imgSend0;
		this.pager = pager0;
		this.tabs = tabs0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityFeedCommentsListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			EditText commentInput0 = ViewBindings.findChildViewById(rootViewArg, R.id.etComment);
			if (commentInput0 == null) { id = R.id.etComment; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ButtonCircularProgressButton imgSend0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgSend);
			if (imgSend0 == null) { id = R.id.imgSend; break routine; }
			ViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			return new ActivityFeedCommentsListBinding(
				(LinearLayout) rootViewArg,
				commentInput0,
				commentInput0,
				imgBack0,
				imgSend0,
				pager0,
				tabs0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
