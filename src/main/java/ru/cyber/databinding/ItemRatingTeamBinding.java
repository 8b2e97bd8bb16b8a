/*
 * Ties a rating team row's layout to typed view fields. inflate builds the layout from
 * item_rating_team, optionally adds it to the parent, and hands the root to bind. bind finds the
 * six child views by id and wraps them with the root, or throws a NullPointerException naming the
 * first id it could not find. getRoot gives back that root for the adapter to use.
 */
package ru.cyber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a team row of the rating (item_rating_team.xml). */
public final class ItemRatingTeamBinding implements ViewBinding {
	public final LinearLayout root;
	public final View divider;
	public final ImageView imgTeam;
	public final TextView txtParticipate;
	public final TextView txtPlace;
	public final TextView txtTeamName;
	public final TextView txtTeamRating;
	public ItemRatingTeamBinding(
		LinearLayout rootView0,
		View divider0,
		ImageView imgTeam0,
		TextView txtParticipate0,
		TextView txtPlace0,
		TextView txtTeamName0,
		TextView txtTeamRating0
	) {
		this.root = rootView0;
		this.divider = divider0;
		this.imgTeam = imgTeam0;
		this.txtParticipate = txtParticipate0;
		this.txtPlace = txtPlace0;
		this.txtTeamName = txtTeamName0;
		this.txtTeamRating = txtTeamRating0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static ItemRatingTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attachToParent false, so inflate returns the row's own root
		// rather than the parent; the row is then added by hand only when asked, and bind still
		// gets the row.
		View root = inflater.inflate(R.layout.item_rating_team, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemRatingTeamBinding bind(View rootViewArg) {
		// id is set only just before a break, and it is read only after the labeled block is left
		// that way, since the success path returns from inside the block.
		int id;
		routine: {
			View divider0 = ViewBindings.findChildViewById(rootViewArg, R.id.divider);
			if (divider0 == null) { id = R.id.divider; break routine; }
			ImageView imgTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			TextView txtParticipate0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtParticipate);
			if (txtParticipate0 == null) { id = R.id.txtParticipate; break routine; }
			TextView txtPlace0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtPlace);
			if (txtPlace0 == null) { id = R.id.txtPlace; break routine; }
			TextView txtTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTeamName);
			if (txtTeamName0 == null) { id = R.id.txtTeamName; break routine; }
			TextView txtTeamRating0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTeamRating);
			if (txtTeamRating0 == null) { id = R.id.txtTeamRating; break routine; }
			// The root is cast without a check: a layout whose root is not a LinearLayout throws
			// ClassCastException here, once all six children have been found.
			return new ItemRatingTeamBinding(
				(LinearLayout) rootViewArg,
				divider0,
				imgTeam0,
				txtParticipate0,
				txtPlace0,
				txtTeamName0,
				txtTeamRating0
			);
		}
		// getResourceName turns the numeric id into its "package:id/name" form, so the message
		// names the missing view.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
