/*
 * Gives the match card shown inside a post typed references to its views: team logos and names,
 * score, live mark, type, date line, favourite toggle and spoiler cover. bind looks up ten child
 * ids in a fixed order, wraps them with the root card, and throws a NullPointerException naming
 * the first id it cannot find. The card itself fills two fields, root and layout, so code may use
 * either name for it.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.widget.CustomImageView;

import ru.cyber.R;

/** View references for the match card inside a post (re_fragment_card_match.xml): the root card is kept also as layout. */
public final class ReFragmentCardMatchBinding implements ViewBinding {
	public final CardView root;
	public final ImageView imgFavorites;
	public final ImageView imgFirstTeam;
	public final ImageView imgSecondTeam;
	/**
	 * layout is not a child view: bind passes the cast root twice, so root and layout always point
	 * at one CardView.
	 */
	public final CardView layout;
	public final TextView txtDateAndName;
	public final TextView txtFirstTeamName;
	public final TextView txtLive;
	public final TextView txtScore;
	public final TextView txtSecondTeamName;
	public final TextView txtType;
	/**
	 * CustomImageView is this app's own widget; the generic result of findChildViewById is cast to
	 * it on assignment, so a view of another type under vSpoiler makes bind throw
	 * ClassCastException.
	 */
	public final CustomImageView vSpoiler;
	public ReFragmentCardMatchBinding(
		CardView rootView0,
		ImageView imgFavorites0,
		ImageView imgFirstTeam0,
		ImageView imgSecondTeam0,
		CardView layout0,
		TextView txtDateAndName0,
		TextView txtFirstTeamName0,
		TextView txtLive0,
		TextView txtScore0,
		TextView txtSecondTeamName0,
		TextView txtType0,
		CustomImageView vSpoiler0
	) {
		this.root = rootView0;
		this.imgFavorites = imgFavorites0;
		this.imgFirstTeam = imgFirstTeam0;
		this.imgSecondTeam = imgSecondTeam0;
		this.layout = layout0;
		this.txtDateAndName = txtDateAndName0;
		this.txtFirstTeamName = txtFirstTeamName0;
		this.txtLive = txtLive0;
		this.txtScore = txtScore0;
		this.txtSecondTeamName = txtSecondTeamName0;
		this.txtType = txtType0;
		this.vSpoiler = vSpoiler0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ReFragmentCardMatchBinding bind(View rootViewArg) {
		// id is set before each break, so it holds the missing id whenever the throw at the end is
		// reached.
		int id;
		routine: {
			// layout has no lookup of its own because it is the root; only ten ids are searched
			// for the eleven child fields.
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgFirstTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFirstTeam);
			if (imgFirstTeam0 == null) { id = R.id.imgFirstTeam; break routine; }
			ImageView imgSecondTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgSecondTeam);
			if (imgSecondTeam0 == null) { id = R.id.imgSecondTeam; break routine; }
			TextView txtDateAndName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDateAndName);
			if (txtDateAndName0 == null) { id = R.id.txtDateAndName; break routine; }
			TextView txtFirstTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtFirstTeamName);
			if (txtFirstTeamName0 == null) { id = R.id.txtFirstTeamName; break routine; }
			TextView txtLive0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtLive);
			if (txtLive0 == null) { id = R.id.txtLive; break routine; }
			TextView txtScore0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtScore);
			if (txtScore0 == null) { id = R.id.txtScore; break routine; }
			TextView txtSecondTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSecondTeamName);
			if (txtSecondTeamName0 == null) { id = R.id.txtSecondTeamName; break routine; }
			TextView txtType0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtType);
			if (txtType0 == null) { id = R.id.txtType; break routine; }
			CustomImageView vSpoiler0 = ViewBindings.findChildViewById(rootViewArg, R.id.vSpoiler);
			if (vSpoiler0 == null) { id = R.id.vSpoiler; break routine; }
			// Both CardView casts act on the same root; a root of another type throws
			// ClassCastException before any binding is built.
			return new ReFragmentCardMatchBinding(
				(CardView) rootViewArg,
				imgFavorites0,
				imgFirstTeam0,
				imgSecondTeam0,
				(CardView) rootViewArg,
				txtDateAndName0,
				txtFirstTeamName0,
				txtLive0,
				txtScore0,
				txtSecondTeamName0,
				txtType0,
				vSpoiler0
			);
		}
		// getResourceName turns the numeric id into its readable resource name for the message.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
