/*
 * Binds a match card layout. bind looks up each required child under the root, then the children
 * of the included odds line under that line's own view, and builds an OddLineBinding from some of
 * them before finishing the card's own views. Lookups run in a fixed order, and the first missing
 * id stops the walk with a NullPointerException that names it. The root and each child are cast to
 * fixed widget types, so a view of another type fails with ClassCastException. The constructor
 * only stores references and performs no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.CustomTextView;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/** View references for a match card, including its odds line. */
public final class MatchCardBinding implements ViewBinding {
	/**
	 * card is a child ConstraintLayout found by id, separate from root, which is the view passed
	 * to bind.
	 */
	public final ConstraintLayout card;
	public final ConstraintLayout root;
	public final TextView imgFavorites;
	/**
	 * This is built inside bind from the included odds line rather than looked up directly, so its
	 * views all sit under ltOddLine.
	 */
	public final OddLineBinding oddsLine;
	public final CustomTextView txtFirstTeamName;
	public final CustomTextView txtScore;
	public final CustomTextView txtSecondTeamName;
	public final TextView txtTime;
	public final CustomImageView vSpoiler;
	public MatchCardBinding(
		ConstraintLayout rootView0,
		ConstraintLayout card0,
		TextView imgFavorites0,
		OddLineBinding oddsLine0,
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
	 * Returns a binding only when every required id resolves; every other path throws, so it never
	 * returns null.
	 */
	public static MatchCardBinding bind(View rootViewArg) {
		int id;
		routine: {
			ConstraintLayout card0 = (ConstraintLayout)ViewBindings.findChildViewById(rootViewArg, R.id.card);
			if (card0 == null) { id = R.id.card; break routine; }
			TextView imgFavorites0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			// ltOddLine stays a plain View here so its children can be searched before it is cast
			// to ConstraintLayout further down.
			View ltOddLine = ViewBindings.findChildViewById(rootViewArg, R.id.ltOddLine);
			if (ltOddLine == null) { id = R.id.ltOddLine; break routine; }
			// The odds line is an included layout; a child missing there is reported from it
			int oddLineId;
			// Breaking out of this block reports oddLineId using ltOddLine's resources. The
			// divider and the three label views are required here but not passed to
			// OddLineBinding.
			oddLine: {
				View viewLine = ViewBindings.findChildViewById(ltOddLine, R.id.divider);
				if (viewLine == null) { oddLineId = R.id.divider; break oddLine; }
				AppCompatImageView imgBookmakerLogo = (AppCompatImageView)ViewBindings.findChildViewById(ltOddLine, R.id.imgBookmakerLogo);
				if (imgBookmakerLogo == null) { oddLineId = R.id.imgBookmakerLogo; break oddLine; }
				LinearLayout ltOddDraw = (LinearLayout)ViewBindings.findChildViewById(ltOddLine, R.id.ltOddDraw);
				if (ltOddDraw == null) { oddLineId = R.id.ltOddDraw; break oddLine; }
				// The two win layouts are required just like the draw layout, though only
				// ltOddDraw is passed into OddLineBinding.
				LinearLayout ltOddWinFirst = (LinearLayout)ViewBindings.findChildViewById(ltOddLine, R.id.ltOddWinFirst);
				if (ltOddWinFirst == null) { oddLineId = R.id.ltOddWinFirst; break oddLine; }
				LinearLayout ltOddWinSecond = (LinearLayout)ViewBindings.findChildViewById(ltOddLine, R.id.ltOddWinSecond);
				if (ltOddWinSecond == null) { oddLineId = R.id.ltOddWinSecond; break oddLine; }
				// This cast comes after five child checks, so an odd-line root of the wrong type
				// is detected only once those children are found.
				ConstraintLayout oddLineRoot = (ConstraintLayout)ltOddLine;
				TextView txtLabelDraw = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtLabelDraw);
				if (txtLabelDraw == null) { oddLineId = R.id.txtLabelDraw; break oddLine; }
				TextView txtLabelWinFirst = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtLabelWinFirst);
				if (txtLabelWinFirst == null) { oddLineId = R.id.txtLabelWinFirst; break oddLine; }
				TextView txtLabelWinSecond = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtLabelWinSecond);
				if (txtLabelWinSecond == null) { oddLineId = R.id.txtLabelWinSecond; break oddLine; }
				TextView txtOddDraw = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtOddDraw);
				if (txtOddDraw == null) { oddLineId = R.id.txtOddDraw; break oddLine; }
				TextView txtOddWinFirst = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtOddWinFirst);
				if (txtOddWinFirst == null) { oddLineId = R.id.txtOddWinFirst; break oddLine; }
				TextView txtOddWinSecond = (TextView)ViewBindings.findChildViewById(ltOddLine, R.id.txtOddWinSecond);
				if (txtOddWinSecond == null) { oddLineId = R.id.txtOddWinSecond; break oddLine; }
				// The odd-line binding is created before the card's remaining views are checked;
				// if one of those is missing, it is discarded along with the thrown exception.
				OddLineBinding oddsLine0 = new OddLineBinding(oddLineRoot,
					imgBookmakerLogo,
					ltOddDraw,
					txtOddDraw,
					txtOddWinFirst,
					txtOddWinSecond
				);
				// These lookups sit inside the oddLine block but search rootViewArg and break
				// routine, so a failure here skips the odd-line throw and is reported through the
				// card root's resources.
				FrameLayout ltScore = (FrameLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltScore);
				if (ltScore == null) { id = R.id.ltScore; break routine; }
				CustomTextView txtFirstTeamName0 = (CustomTextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtFirstTeamName);
				if (txtFirstTeamName0 == null) { id = R.id.txtFirstTeamName; break routine; }
				CustomTextView txtScore0 = (CustomTextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtScore);
				if (txtScore0 == null) { id = R.id.txtScore; break routine; }
				CustomTextView txtSecondTeamName0 = (CustomTextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtSecondTeamName);
				if (txtSecondTeamName0 == null) { id = R.id.txtSecondTeamName; break routine; }
				TextView txtTime0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTime);
				if (txtTime0 == null) { id = R.id.txtTime; break routine; }
				CustomImageView vSpoiler0 = (CustomImageView)ViewBindings.findChildViewById(rootViewArg, R.id.vSpoiler);
				if (vSpoiler0 == null) { id = R.id.vSpoiler; break routine; }
				// The card root is cast only here, after every child lookup has passed.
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
			// If an odd-line child and a later card view are both missing, only this odd-line
			// error is seen, because the card lookups after it never run.
			throw new NullPointerException("Missing required view with ID: " + ltOddLine.getResources().getResourceName(oddLineId));
		}
		// Covers failures before ltOddLine is searched and those among the card views checked
		// after the odd line is built, for example a missing txtScore.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
