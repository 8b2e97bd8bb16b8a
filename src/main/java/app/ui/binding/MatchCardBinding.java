package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.CustomTextView;

import ru.cyber.R;
import util.ViewFinder;

/** View references for a match card, including its odds line. */
public final class MatchCardBinding implements ViewBinding {
	public final ConstraintLayout card;
	public final ConstraintLayout root;
	public final TextView imgFavorites;
	public final OddsRowBinding oddsLine;
	public final CustomTextView txtFirstTeamName;
	public final CustomTextView txtScore;
	public final CustomTextView txtSecondTeamName;
	public final TextView txtTime;
	public final CustomImageView vSpoiler;
	public MatchCardBinding(
		ConstraintLayout rootView0,
		ConstraintLayout card0,
		TextView imgFavorites0,
		OddsRowBinding oddsLine0,
		CustomTextView txtFirstTeamName0,
		CustomTextView txtScore0,
		CustomTextView txtSecondTeamName0,
		TextView txtTime0,
		CustomImageView vSpoiler0
	) {
		this.root = rootView0;
		this.card = card0;
		this.imgFavorites = imgFavorites0;
		this.oddsLine = oddsLine0;
		this.txtFirstTeamName = txtFirstTeamName0;
		this.txtScore = txtScore0;
		this.txtSecondTeamName = txtSecondTeamName0;
		this.txtTime = txtTime0;
		this.vSpoiler = vSpoiler0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Binds the card and its included odds line. Top-level lookups search under rootViewArg, while
	 * odds-line lookups search only under ltOddLine, so the odds-line ids have to live inside that
	 * include.
	 */
	public static MatchCardBinding bind(View rootViewArg) {
		int id;
		routine: {
			ConstraintLayout card0 = (ConstraintLayout)ViewFinder.findChildViewById(R.id.card, rootViewArg);
			if (card0 == null) { id = R.id.card; break routine; }
			// imgFavorites is a TextView in this layout, so the cast and the field type must stay
			// TextView.
			TextView imgFavorites0 = (TextView)ViewFinder.findChildViewById(R.id.imgFavorites, rootViewArg);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			// Kept as a plain View so the null check runs before any cast; its cast to
			// ConstraintLayout comes later.
			View ltOddLine = ViewFinder.findChildViewById(R.id.ltOddLine, rootViewArg);
			if (ltOddLine == null) { id = R.id.ltOddLine; break routine; }
			// The odds line is an included layout; a child missing there is reported from it
			int oddLineId;
			// Breaking out of this block reports oddLineId using ltOddLine's resources. The
			// divider and the three label views are required here but not passed to
			// OddsRowBinding.
			oddLine: {
				View viewLine = ViewFinder.findChildViewById(R.id.divider, ltOddLine);
				if (viewLine == null) { oddLineId = R.id.divider; break oddLine; }
				ImageView imgBookmakerLogo = (ImageView)ViewFinder.findChildViewById(R.id.imgBookmakerLogo, ltOddLine);
				if (imgBookmakerLogo == null) { oddLineId = R.id.imgBookmakerLogo; break oddLine; }
				LinearLayout ltOddDraw = (LinearLayout)ViewFinder.findChildViewById(R.id.ltOddDraw, ltOddLine);
				if (ltOddDraw == null) { oddLineId = R.id.ltOddDraw; break oddLine; }
				LinearLayout ltOddWinFirst = (LinearLayout)ViewFinder.findChildViewById(R.id.ltOddWinFirst, ltOddLine);
				if (ltOddWinFirst == null) { oddLineId = R.id.ltOddWinFirst; break oddLine; }
				LinearLayout ltOddWinSecond = (LinearLayout)ViewFinder.findChildViewById(R.id.ltOddWinSecond, ltOddLine);
				if (ltOddWinSecond == null) { oddLineId = R.id.ltOddWinSecond; break oddLine; }
				// A ltOddLine that is not a ConstraintLayout throws ClassCastException here, after
				// the first five odds-line children have been found.
				ConstraintLayout oddLineRoot = (ConstraintLayout)ltOddLine;
				TextView txtLabelDraw = (TextView)ViewFinder.findChildViewById(R.id.txtLabelDraw, ltOddLine);
				if (txtLabelDraw == null) { oddLineId = R.id.txtLabelDraw; break oddLine; }
				TextView txtLabelWinFirst = (TextView)ViewFinder.findChildViewById(R.id.txtLabelWinFirst, ltOddLine);
				if (txtLabelWinFirst == null) { oddLineId = R.id.txtLabelWinFirst; break oddLine; }
				TextView txtLabelWinSecond = (TextView)ViewFinder.findChildViewById(R.id.txtLabelWinSecond, ltOddLine);
				if (txtLabelWinSecond == null) { oddLineId = R.id.txtLabelWinSecond; break oddLine; }
				TextView txtOddDraw = (TextView)ViewFinder.findChildViewById(R.id.txtOddDraw, ltOddLine);
				if (txtOddDraw == null) { oddLineId = R.id.txtOddDraw; break oddLine; }
				TextView txtOddWinFirst = (TextView)ViewFinder.findChildViewById(R.id.txtOddWinFirst, ltOddLine);
				if (txtOddWinFirst == null) { oddLineId = R.id.txtOddWinFirst; break oddLine; }
				TextView txtOddWinSecond = (TextView)ViewFinder.findChildViewById(R.id.txtOddWinSecond, ltOddLine);
				if (txtOddWinSecond == null) { oddLineId = R.id.txtOddWinSecond; break oddLine; }
				// Built before the remaining card views are checked; if one of them is missing,
				// this object is discarded.
				OddsRowBinding oddsLine0 = new OddsRowBinding(oddLineRoot,
					imgBookmakerLogo,
					ltOddDraw,
					txtOddDraw,
					txtOddWinFirst,
					txtOddWinSecond
				);
				FrameLayout ltScore = (FrameLayout)ViewFinder.findChildViewById(R.id.ltScore, rootViewArg);
				// break routine leaves both blocks at once, skipping the odds-line throw, so id
				// rather than oddLineId is reported.
				if (ltScore == null) { id = R.id.ltScore; break routine; }
				CustomTextView txtFirstTeamName0 = (CustomTextView)ViewFinder.findChildViewById(R.id.txtFirstTeamName, rootViewArg);
				if (txtFirstTeamName0 == null) { id = R.id.txtFirstTeamName; break routine; }
				CustomTextView txtScore0 = (CustomTextView)ViewFinder.findChildViewById(R.id.txtScore, rootViewArg);
				if (txtScore0 == null) { id = R.id.txtScore; break routine; }
				CustomTextView txtSecondTeamName0 = (CustomTextView)ViewFinder.findChildViewById(R.id.txtSecondTeamName, rootViewArg);
				if (txtSecondTeamName0 == null) { id = R.id.txtSecondTeamName; break routine; }
				TextView txtTime0 = (TextView)ViewFinder.findChildViewById(R.id.txtTime, rootViewArg);
				if (txtTime0 == null) { id = R.id.txtTime; break routine; }
				CustomImageView vSpoiler0 = (CustomImageView)ViewFinder.findChildViewById(R.id.vSpoiler, rootViewArg);
				if (vSpoiler0 == null) { id = R.id.vSpoiler; break routine; }
				return new MatchCardBinding(
					(ConstraintLayout)rootViewArg,
					card0,
					imgFavorites0,
					oddsLine0,
					txtFirstTeamName0,
					txtScore0,
					txtSecondTeamName0,
					txtTime0,
					vSpoiler0
				);
			}
			// Reached only from a break out of oddLine; a break out of routine jumps past it.
			throw new NullPointerException("Missing required view with ID: " + ltOddLine.getResources().getResourceName(oddLineId));
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
