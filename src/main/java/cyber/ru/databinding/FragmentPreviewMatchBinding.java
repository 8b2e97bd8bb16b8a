/*
 * Holds typed references to the views of the match preview screen so callers can reach them
 * without their own id lookups. The static bind method finds fourteen child views by id under a
 * given root, checking each for null in a fixed order. It then casts the root to NestedScrollView
 * and passes everything to the constructor, which only stores it, and getRoot hands back that
 * root. A missing id ends bind with a NullPointerException naming the id, and no binding is made.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import cyber.ru.ui.widget.ScoreBar;

import ru.cyber.R;

/** View references for a match preview (fragment_preview_match.xml): the vote for a winner and its result bar, the banner and the chat list. */
public final class FragmentPreviewMatchBinding implements ViewBinding {
	/**
	 * The layout's top view; bind fills it by casting its argument, and getRoot returns it
	 * unchanged.
	 */
	public final NestedScrollView root;
	public final Button btnDrawTeam;
	public final Button btnFirstTeam;
	public final Button btnSecondTeam;
	public final ProgressBar imgProgress;
	public final LinearLayout ltResult;
	public final LinearLayout ltVote;
	public final LinearLayout ltVoteContainer;
	public final BannerAdView mvBanner;
	public final ProgressBar pbTimer;
	public final RecyclerView rvChat;
	public final ScoreBar sbVote;
	public final TextView txtFirstVote;
	public final TextView txtMiddleVote;
	public final TextView txtSecondVote;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentPreviewMatchBinding(
		NestedScrollView rootView0,
		Button btnDrawTeam0,
		Button btnFirstTeam0,
		Button btnSecondTeam0,
		ProgressBar imgProgress0,
		LinearLayout ltResult0,
		LinearLayout ltVote0,
		LinearLayout ltVoteContainer0,
		BannerAdView mvBanner0,
		ProgressBar pbTimer0,
		RecyclerView rvChat0,
		ScoreBar sbVote0,
		TextView txtFirstVote0,
		TextView txtMiddleVote0,
		TextView txtSecondVote0
	) {
		this.root = rootView0;
		this.btnDrawTeam = btnDrawTeam0;
		this.btnFirstTeam = btnFirstTeam0;
		this.btnSecondTeam = btnSecondTeam0;
		this.imgProgress = imgProgress0;
		this.ltResult = ltResult0;
		this.ltVote = ltVote0;
		this.ltVoteContainer = ltVoteContainer0;
		this.mvBanner = mvBanner0;
		this.pbTimer = pbTimer0;
		this.rvChat = rvChat0;
		this.sbVote = sbVote0;
		this.txtFirstVote = txtFirstVote0;
		this.txtMiddleVote = txtMiddleVote0;
		this.txtSecondVote = txtSecondVote0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentPreviewMatchBinding bind(View rootViewArg) {
		// Assigned only just before each break; Java accepts its read at the throw because the
		// labeled block ends in a return, so the throw is reached only through a break.
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			// findChildViewById returns null when no view under the root carries the id; its
			// generic result is cast to Button at this assignment, so a view of another type with
			// this id throws ClassCastException here rather than failing the null check.
			Button btnDrawTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnDrawTeam);
			if (btnDrawTeam0 == null) { id = R.id.btnDrawTeam; break routine; }
			Button btnFirstTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnFirstTeam);
			if (btnFirstTeam0 == null) { id = R.id.btnFirstTeam; break routine; }
			Button btnSecondTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnSecondTeam);
			if (btnSecondTeam0 == null) { id = R.id.btnSecondTeam; break routine; }
			ProgressBar imgProgress0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgProgress);
			if (imgProgress0 == null) { id = R.id.imgProgress; break routine; }
			LinearLayout ltResult0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltResult);
			if (ltResult0 == null) { id = R.id.ltResult; break routine; }
			LinearLayout ltVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltVote);
			if (ltVote0 == null) { id = R.id.ltVote; break routine; }
			LinearLayout ltVoteContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltVoteContainer);
			if (ltVoteContainer0 == null) { id = R.id.ltVoteContainer; break routine; }
			// The banner widget is looked up like any other child; bind does not configure or load
			// it.
			BannerAdView mvBanner0 = ViewBindings.findChildViewById(rootViewArg, R.id.mvBanner);
			if (mvBanner0 == null) { id = R.id.mvBanner; break routine; }
			ProgressBar pbTimer0 = ViewBindings.findChildViewById(rootViewArg, R.id.pbTimer);
			if (pbTimer0 == null) { id = R.id.pbTimer; break routine; }
			RecyclerView rvChat0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvChat);
			if (rvChat0 == null) { id = R.id.rvChat; break routine; }
			ScoreBar sbVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.sbVote);
			if (sbVote0 == null) { id = R.id.sbVote; break routine; }
			TextView txtFirstVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtFirstVote);
			if (txtFirstVote0 == null) { id = R.id.txtFirstVote; break routine; }
			TextView txtMiddleVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtMiddleVote);
			if (txtMiddleVote0 == null) { id = R.id.txtMiddleVote; break routine; }
			TextView txtSecondVote0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSecondVote);
			if (txtSecondVote0 == null) { id = R.id.txtSecondVote; break routine; }
			// The root is cast only after all fourteen lookups pass, so a missing child is
			// reported before a root of the wrong type can throw ClassCastException.
			return new FragmentPreviewMatchBinding(
				(NestedScrollView) rootViewArg,
				btnDrawTeam0,
				btnFirstTeam0,
				btnSecondTeam0,
				imgProgress0,
				ltResult0,
				ltVote0,
				ltVoteContainer0,
				mvBanner0,
				pbTimer0,
				rvChat0,
				sbVote0,
				txtFirstVote0,
				txtMiddleVote0,
				txtSecondVote0
			);
		}
		// getResourceName turns the numeric id into its full resource name, for example one ending
		// in id/sbVote when the ScoreBar is missing, so the message names the id rather than a
		// bare number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
