/*
 * Binds the share-after-vote layout: inflate creates it detached, and bind looks up seven ids and
 * then fills fourteen view fields with them. Each found view therefore sits in two fields, and
 * writing through either name changes the same view. A missing id stops binding with an exception
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the picture shared after voting (share_result.xml): the pick, what it says and the match. MatchPreviewFragment names the same views date, title, message, leagueName, seriesType, startIcon and endIcon. */
public final class ShareResultBinding implements ViewBinding {
	public final LinearLayout root;
	/**
	 * Same TextView as txtDate; both come from the txtDate id.
	 */
	public final TextView date;
	/**
	 * endIcon and imgSecondTeam hold one view, as do startIcon and imgFirstTeam, so an image set
	 * through one name shows under the other.
	 */
	public final ImageView endIcon;
	public final ImageView imgFirstTeam;
	public final ImageView imgSecondTeam;
	public final TextView leagueName;
	public final TextView message;
	public final TextView seriesType;
	public final ImageView startIcon;
	public final TextView title;
	public final TextView txtDate;
	public final TextView txtDescription;
	public final TextView txtLeague;
	public final TextView txtType;
	public final TextView txtWinner;
	/**
	 * Takes each view twice, once per name; bind passes the same objects in both slots, but the
	 * constructor itself does not check that they match.
	 */
	public ShareResultBinding(
		LinearLayout rootView0,
		TextView date0,
		ImageView endIcon0,
		ImageView imgFirstTeam0,
		ImageView imgSecondTeam0,
		TextView leagueName0,
		TextView message0,
		TextView seriesType0,
		ImageView startIcon0,
		TextView title0,
		TextView txtDate0,
		TextView txtDescription0,
		TextView txtLeague0,
		TextView txtType0,
		TextView txtWinner0
	) {
		this.root = rootView0;
		this.date = date0;
		this.endIcon = endIcon0;
		this.imgFirstTeam = imgFirstTeam0;
		this.imgSecondTeam = imgSecondTeam0;
		this.leagueName = leagueName0;
		this.message = message0;
		this.seriesType = seriesType0;
		this.startIcon = startIcon0;
		this.title = title0;
		this.txtDate = txtDate0;
		this.txtDescription = txtDescription0;
		this.txtLeague = txtLeague0;
		this.txtType = txtType0;
		this.txtWinner = txtWinner0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static ShareResultBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.share_result, null, false));
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ShareResultBinding bind(View rootViewArg) {
		// Set to the first id whose lookup failed.
		int id;
		routine: {
			ImageView imgFirstTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFirstTeam);
			if (imgFirstTeam0 == null) { id = R.id.imgFirstTeam; break routine; }
			// Found under imgSecondTeam but held in endIcon0; it fills both endIcon and
			// imgSecondTeam.
			ImageView endIcon0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgSecondTeam);
			if (endIcon0 == null) { id = R.id.imgSecondTeam; break routine; }
			TextView date0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDate);
			if (date0 == null) { id = R.id.txtDate; break routine; }
			TextView message0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDescription);
			if (message0 == null) { id = R.id.txtDescription; break routine; }
			TextView leagueName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtLeague);
			if (leagueName0 == null) { id = R.id.txtLeague; break routine; }
			TextView seriesType0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtType);
			if (seriesType0 == null) { id = R.id.txtType; break routine; }
			TextView title0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtWinner);
			if (title0 == null) { id = R.id.txtWinner; break routine; }
			// The argument order follows the constructor, so each of the seven views appears
			// twice, e.g. title0 from txtWinner goes to both title and txtWinner.
			return new ShareResultBinding(
				(LinearLayout) rootViewArg,
				date0,
				endIcon0,
				imgFirstTeam0,
				endIcon0,
				leagueName0,
				message0,
				seriesType0,
				imgFirstTeam0,
				title0,
				date0,
				message0,
				leagueName0,
				seriesType0,
				title0
			);
		}
		// Thrown only after a break, naming the id whose lookup returned null.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
