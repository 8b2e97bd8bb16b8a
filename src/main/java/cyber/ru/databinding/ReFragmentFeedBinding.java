/*
 * Gives callers typed references to every view of a post screen, collected in one pass by bind.
 * bind looks up fifteen required ids beneath the root in alphabetical order of their names, then
 * passes them with the root, cast to FrameLayout, to the constructor, which only stores them.
 * Because the lookups run alphabetically, a layout missing several views reports only the
 * alphabetically first: if txtTitle and wbNews are both absent, the exception names txtTitle.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cyber.ru.ui.other.CustomWebView;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for a post (re_fragment_feed.xml): the title, the article's web view, its poll, source, tags and comments, and a container for full-screen video. */
public final class ReFragmentFeedBinding implements ViewBinding {
	/**
	 * The inflated root itself; bind stores the view it was given, so getRoot returns that same
	 * object.
	 */
	public final FrameLayout root;
	public final Button btnComments;
	public final FlexboxLayout flTags;
	public final LinearLayout ltContainer;
	public final StatusLayout ltStatus;
	public final RecyclerView rvComments;
	public final RecyclerView rvPoll;
	public final TextView txtAuthor;
	public final TextView txtCountComments;
	public final TextView txtInfoTitlePost;
	public final TextView txtSource;
	public final TextView txtTitle;
	public final TextView txtTitleVote;
	public final TextView txtVotes;
	public final FrameLayout videoContainer;
	public final CustomWebView wbNews;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ReFragmentFeedBinding(
		FrameLayout rootView0,
		Button btnComments0,
		FlexboxLayout flTags0,
		LinearLayout ltContainer0,
		StatusLayout ltStatus0,
		RecyclerView rvComments0,
		RecyclerView rvPoll0,
		TextView txtAuthor0,
		TextView txtCountComments0,
		TextView txtInfoTitlePost0,
		TextView txtSource0,
		TextView txtTitle0,
		TextView txtTitleVote0,
		TextView txtVotes0,
		FrameLayout videoContainer0,
		CustomWebView wbNews0
	) {
		this.root = rootView0;
		this.btnComments = btnComments0;
		this.flTags = flTags0;
		this.ltContainer = ltContainer0;
		this.ltStatus = ltStatus0;
		this.rvComments = rvComments0;
		this.rvPoll = rvPoll0;
		this.txtAuthor = txtAuthor0;
		this.txtCountComments = txtCountComments0;
		this.txtInfoTitlePost = txtInfoTitlePost0;
		this.txtSource = txtSource0;
		this.txtTitle = txtTitle0;
		this.txtTitleVote = txtTitleVote0;
		this.txtVotes = txtVotes0;
		this.videoContainer = videoContainer0;
		this.wbNews = wbNews0;
	}
	/**
	 * Satisfies ViewBinding with the stored root; the narrower FrameLayout type is still reachable
	 * through the root field.
	 */
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ReFragmentFeedBinding bind(View rootViewArg) {
		// Assigned only on a failed lookup; Java's definite-assignment rule is met because the
		// throw is reached only through a break that sets it.
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			// findChildViewById is generic, so each assignment casts the found view to the
			// declared type; a view of another class under the id throws ClassCastException here
			// instead of the NullPointerException below.
			Button btnComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnComments);
			if (btnComments0 == null) { id = R.id.btnComments; break routine; }
			FlexboxLayout flTags0 = ViewBindings.findChildViewById(rootViewArg, R.id.flTags);
			if (flTags0 == null) { id = R.id.flTags; break routine; }
			LinearLayout ltContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltContainer);
			if (ltContainer0 == null) { id = R.id.ltContainer; break routine; }
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			RecyclerView rvComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvComments);
			if (rvComments0 == null) { id = R.id.rvComments; break routine; }
			RecyclerView rvPoll0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvPoll);
			if (rvPoll0 == null) { id = R.id.rvPoll; break routine; }
			TextView txtAuthor0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtAuthor);
			if (txtAuthor0 == null) { id = R.id.txtAuthor; break routine; }
			TextView txtCountComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtCountComments);
			if (txtCountComments0 == null) { id = R.id.txtCountComments; break routine; }
			TextView txtInfoTitlePost0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtInfoTitlePost);
			if (txtInfoTitlePost0 == null) { id = R.id.txtInfoTitlePost; break routine; }
			TextView txtSource0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSource);
			if (txtSource0 == null) { id = R.id.txtSource; break routine; }
			TextView txtTitle0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTitle);
			if (txtTitle0 == null) { id = R.id.txtTitle; break routine; }
			TextView txtTitleVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTitleVote);
			if (txtTitleVote0 == null) { id = R.id.txtTitleVote; break routine; }
			TextView txtVotes0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtVotes);
			if (txtVotes0 == null) { id = R.id.txtVotes; break routine; }
			FrameLayout videoContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.videoContainer);
			if (videoContainer0 == null) { id = R.id.videoContainer; break routine; }
			CustomWebView wbNews0 = ViewBindings.findChildViewById(rootViewArg, R.id.wbNews);
			if (wbNews0 == null) { id = R.id.wbNews; break routine; }
			// Reached only when all fifteen lookups found a view, so every argument except the
			// cast root is non-null.
			return new ReFragmentFeedBinding(
				(FrameLayout) rootViewArg,
				btnComments0,
				flTags0,
				ltContainer0,
				ltStatus0,
				rvComments0,
				rvPoll0,
				txtAuthor0,
				txtCountComments0,
				txtInfoTitlePost0,
				txtSource0,
				txtTitle0,
				txtTitleVote0,
				txtVotes0,
				videoContainer0,
				wbNews0
			);
		}
		// getResourceName turns the numeric id into its package:type/entry name for the message;
		// since the labelled block ends in a return, only a break can bring control here.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
