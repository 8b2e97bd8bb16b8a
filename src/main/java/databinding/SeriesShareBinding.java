/*
 * Holds the series share picture's seven child views and its FrameLayout root, so the share binder
 * can set its texts and images through the public fields. inflate builds the layout with no parent
 * and passes the new root to bind, which resolves each child under it. getRoot returns that
 * detached root to whoever measures and renders it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the picture shared from a finished or upcoming series (series_share.xml): the live card's views without its live label, filled by the series share binder. */
public final class SeriesShareBinding implements ViewBinding {
	/**
	 * bind passes the view it received here; every other field is a descendant of it.
	 */
	public final FrameLayout root;
	public final ImageView firstTeamImage;
	public final ImageView secondTeamImage;
	public final TextView date;
	public final TextView result;
	public final TextView team;
	public final TextView tournament;
	public final TextView type;
	public SeriesShareBinding(
		FrameLayout rootView0,
		ImageView firstTeamImage0,
		ImageView secondTeamImage0,
		TextView date0,
		TextView result0,
		TextView team0,
		TextView tournament0,
		TextView type0
	) {
		this.root = rootView0;
		this.firstTeamImage = firstTeamImage0;
		this.secondTeamImage = secondTeamImage0;
		this.date = date0;
		this.result = result0;
		this.team = team0;
		this.tournament = tournament0;
		this.type = type0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static SeriesShareBinding inflate(LayoutInflater inflater) {
		// With a null parent and false, the root stays unattached and its layout_ attributes are
		// not applied, so it has no size until the caller measures and lays it out.
		return bind(inflater.inflate(R.layout.series_share, null, false));
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static SeriesShareBinding bind(View rootViewArg) {
		int id;
		routine: {
			// Field names differ from the layout ids: firstTeamImage comes from imgFirstTeam, date
			// from txtDate and so on, so renaming a view in the layout means changing the id here,
			// not the field.
			ImageView firstTeamImage0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFirstTeam);
			if (firstTeamImage0 == null) { id = R.id.imgFirstTeam; break routine; }
			ImageView secondTeamImage0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgSecondTeam);
			if (secondTeamImage0 == null) { id = R.id.imgSecondTeam; break routine; }
			TextView date0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDate);
			if (date0 == null) { id = R.id.txtDate; break routine; }
			TextView result0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtResult);
			if (result0 == null) { id = R.id.txtResult; break routine; }
			TextView team0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTeam);
			if (team0 == null) { id = R.id.txtTeam; break routine; }
			TextView tournament0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTournament);
			if (tournament0 == null) { id = R.id.txtTournament; break routine; }
			TextView type0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtType);
			if (type0 == null) { id = R.id.txtType; break routine; }
			// Reached only after all seven lookups succeed; a root that is not a FrameLayout
			// throws ClassCastException at this cast.
			return new SeriesShareBinding(
				(FrameLayout) rootViewArg,
				firstTeamImage0,
				secondTeamImage0,
				date0,
				result0,
				team0,
				tournament0,
				type0
			);
		}
		// Building the message needs the root's Resources to turn id into its resource name.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
