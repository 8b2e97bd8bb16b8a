/*
 * Holds the views of the share picture. inflate builds the layout without a parent and hands its
 * root to bind, which looks up six ids in a fixed order and throws on the first missing one. Once
 * built, the fields are only read and never looked up again.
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

/** View references for the match picture shared from a preview (share.xml): league, series type, the two logos, the teams and the date. */
public final class ShareBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView dateText;
	public final ImageView firstLogo;
	public final TextView leagueText;
	public final ImageView secondLogo;
	public final TextView teamsText;
	public final TextView typeText;
	public ShareBinding(
		LinearLayout rootView0,
		TextView dateText0,
		ImageView firstLogo0,
		TextView leagueText0,
		ImageView secondLogo0,
		TextView teamsText0,
		TextView typeText0
	) {
		this.root = rootView0;
		this.dateText = dateText0;
		this.firstLogo = firstLogo0;
		this.leagueText = leagueText0;
		this.secondLogo = secondLogo0;
		this.teamsText = teamsText0;
		this.typeText = typeText0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Inflates with a null parent and attachToRoot false, so the view gets no parent layout params
	 * and stays detached; the caller decides where it goes.
	 */
	public static ShareBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.share, null, false));
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ShareBinding bind(View rootViewArg) {
		// Holds the id of the first failed lookup; only the throw below reads it.
		int id;
		routine: {
			TextView dateText0 = ViewBindings.findChildViewById(rootViewArg, R.id.dateText);
			if (dateText0 == null) { id = R.id.dateText; break routine; }
			ImageView firstLogo0 = ViewBindings.findChildViewById(rootViewArg, R.id.firstLogo);
			if (firstLogo0 == null) { id = R.id.firstLogo; break routine; }
			TextView leagueText0 = ViewBindings.findChildViewById(rootViewArg, R.id.leagueText);
			if (leagueText0 == null) { id = R.id.leagueText; break routine; }
			ImageView secondLogo0 = ViewBindings.findChildViewById(rootViewArg, R.id.secondLogo);
			if (secondLogo0 == null) { id = R.id.secondLogo; break routine; }
			TextView teamsText0 = ViewBindings.findChildViewById(rootViewArg, R.id.teamsText);
			if (teamsText0 == null) { id = R.id.teamsText; break routine; }
			TextView typeText0 = ViewBindings.findChildViewById(rootViewArg, R.id.typeText);
			if (typeText0 == null) { id = R.id.typeText; break routine; }
			// Reached only when all six lookups found a view; the root must be a LinearLayout or
			// the cast throws.
			return new ShareBinding(
				(LinearLayout) rootViewArg,
				dateText0,
				firstLogo0,
				leagueText0,
				secondLogo0,
				teamsText0,
				typeText0
			);
		}
		// The message carries the full resource name of the first missing id, e.g. one ending in
		// id/dateText when that view is absent.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
