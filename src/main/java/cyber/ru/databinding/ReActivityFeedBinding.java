/*
 * Gives a post screen typed references to its views, found once by bind and then read through
 * final fields. bind looks up nine child ids under the given root and builds the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first missing id. The
 * root itself is not looked up but cast, so it must be a FrameLayout. Ten child fields come from
 * those nine lookups, because two of them share one view.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a post screen (re_activity_feed.xml): the post's container over the bottom bar with rating, comments and share. The rating count is kept also as rateText. */
public final class ReActivityFeedBinding implements ViewBinding {
	public final FrameLayout root;
	public final LinearLayout flBottomBar;
	public final ImageView imgBack;
	public final ImageView imgComments;
	public final ImageView imgRateMinus;
	public final ImageView imgRatePlus;
	public final ImageView imgShare;
	public final LinearLayout llRate;
	/**
	 * rateText and txtRateCount hold the same TextView, so text set through either one shows in
	 * one place on screen.
	 */
	public final TextView rateText;
	public final TextView txtRateCount;
	/**
	 * The container the post's own content is placed in.
	 */
	public final FrameLayout videoContainer;
	public ReActivityFeedBinding(
		FrameLayout rootView0,
		LinearLayout flBottomBar0,
		ImageView imgBack0,
		ImageView imgComments0,
		ImageView imgRateMinus0,
		ImageView imgRatePlus0,
		ImageView imgShare0,
		LinearLayout llRate0,
		TextView rateText0,
		TextView txtRateCount0,
		FrameLayout videoContainer0
	) {
		this.root = rootView0;
		this.flBottomBar = flBottomBar0;
		this.imgBack = imgBack0;
		this.imgComments = imgComments0;
		this.imgRateMinus = imgRateMinus0;
		this.imgRatePlus = imgRatePlus0;
		this.imgShare = imgShare0;
		this.llRate = llRate0;
		this.rateText = rateText0;
		this.txtRateCount = txtRateCount0;
		this.videoContainer = videoContainer0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ReActivityFeedBinding bind(View rootViewArg) {
		// id is set just before each break out of routine, so it always holds the missing id when
		// the throw below reads it; the return inside the block skips that throw.
		int id;
		routine: {
			LinearLayout flBottomBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.flBottomBar);
			if (flBottomBar0 == null) { id = R.id.flBottomBar; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgComments);
			if (imgComments0 == null) { id = R.id.imgComments; break routine; }
			ImageView imgRateMinus0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgRateMinus);
			if (imgRateMinus0 == null) { id = R.id.imgRateMinus; break routine; }
			ImageView imgRatePlus0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgRatePlus);
			if (imgRatePlus0 == null) { id = R.id.imgRatePlus; break routine; }
			ImageView imgShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			LinearLayout llRate0 = ViewBindings.findChildViewById(rootViewArg, R.id.llRate);
			if (llRate0 == null) { id = R.id.llRate; break routine; }
			// One lookup serves both rate fields: rateText0 is passed twice to the constructor,
			// and a failure here names txtRateCount.
			TextView rateText0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtRateCount);
			if (rateText0 == null) { id = R.id.txtRateCount; break routine; }
			FrameLayout videoContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.videoContainer);
			if (videoContainer0 == null) { id = R.id.videoContainer; break routine; }
			// The root cast throws ClassCastException, not the NullPointerException below, when
			// rootViewArg is not a FrameLayout.
			return new ReActivityFeedBinding(
				(FrameLayout) rootViewArg,
				flBottomBar0,
				imgBack0,
				imgComments0,
				imgRateMinus0,
				imgRatePlus0,
				imgShare0,
				llRate0,
				rateText0,
				rateText0,
				videoContainer0
			);
		}
		// getResourceName turns the numeric id into its package:type/name form, so the message
		// names the missing view rather than a bare number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
