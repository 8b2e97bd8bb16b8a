/*
 * Holds typed references to the views of one series card, found once by bind so callers need no
 * repeated lookups. bind checks each required id under the root card in a fixed order, wraps the
 * odds row in its own OddLineBinding, and hands everything to the constructor. A missing view ends
 * in a NullPointerException that names it.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.OddLineBinding;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.CustomTextView;
import ru.cyber.R;

/** View references for a series card in the matches list (item_tournament_child.xml). */
public final class ItemTournamentChildBinding implements ViewBinding {
	public final CardView root;
	/**
	 * The same CardView object as root, so changes made through either field affect one view.
	 */
	public final CardView card;
	public final TextView imgFavorites;
	/**
	 * A nested binding: bind finds this row as a plain View and passes it to OddLineBinding.bind,
	 * so its children are reached through this field.
	 */
	public final OddLineBinding oddsLine;
	public final CustomTextView txtFirstTeamName;
	public final TextView txtScore;
	public final CustomTextView txtSecondTeamName;
	public final TextView txtTime;
	public final CustomImageView vSpoiler;

	public ItemTournamentChildBinding(
		CardView rootView0,
		TextView imgFavorites0,
		OddLineBinding oddsLine0,
		CustomTextView txtFirstTeamName0,
		TextView txtScore0,
		CustomTextView txtSecondTeamName0,
		TextView txtTime0,
		CustomImageView vSpoiler0
	) {
		this.root = rootView0;
		this.card = rootView0;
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
	/** Stops at the first required view that is missing and names it in the exception. */
	public static ItemTournamentChildBinding bind(View rootViewArg) {
		int id;
		// A missing view breaks out with id set to its resource id, skipping the return and
		// reaching the throw at the end.
		routine: {
			TextView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			View oddsLine0 = ViewBindings.findChildViewById(rootViewArg, R.id.oddsLine);
			if (oddsLine0 == null) { id = R.id.oddsLine; break routine; }
			CustomTextView txtFirstTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtFirstTeamName);
			if (txtFirstTeamName0 == null) { id = R.id.txtFirstTeamName; break routine; }
			TextView txtScore0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtScore);
			if (txtScore0 == null) { id = R.id.txtScore; break routine; }
			CustomTextView txtSecondTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSecondTeamName);
			if (txtSecondTeamName0 == null) { id = R.id.txtSecondTeamName; break routine; }
			TextView txtTime0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTime);
			if (txtTime0 == null) { id = R.id.txtTime; break routine; }
			CustomImageView vSpoiler0 = ViewBindings.findChildViewById(rootViewArg, R.id.vSpoiler);
			if (vSpoiler0 == null) { id = R.id.vSpoiler; break routine; }
			// The root is cast only after every lookup succeeds, so a root that is not a CardView
			// fails here with a ClassCastException rather than the missing-view message.
			return new ItemTournamentChildBinding(
				(CardView) rootViewArg,
				imgFavorites0,
				OddLineBinding.bind(oddsLine0),
				txtFirstTeamName0,
				txtScore0,
				txtSecondTeamName0,
				txtTime0,
				vSpoiler0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
