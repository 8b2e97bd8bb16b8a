/*
 * Binds a row with a LinearLayout root. bind requires imgTeam, txtTeam and txtTeamScore as
 * AppCompat views, stores the image and the score, and throws a NullPointerException naming the
 * first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/** View references for a row with a team image and its score. */
public final class TeamScoreBinding implements ViewBinding {
	public final AppCompatImageView imgTeam;
	public final LinearLayout root;
	public final AppCompatTextView txtTeamScore;
	public TeamScoreBinding(
		LinearLayout rootView0,
		AppCompatImageView imgTeam0,
		AppCompatTextView txtTeamScore0
	) {
		this.root = rootView0;
		this.imgTeam = imgTeam0;
		this.txtTeamScore = txtTeamScore0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	public static TeamScoreBinding bind(View rootViewArg) {
		int id;
		routine: {
			AppCompatImageView imgTeam0 = (AppCompatImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			// txtTeam must resolve, but it has no field, so that view cannot be reached through
			// this binding.
			AppCompatTextView txtTeam = (AppCompatTextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTeam);
			if (txtTeam == null) { id = R.id.txtTeam; break routine; }
			AppCompatTextView txtTeamScore0 = (AppCompatTextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTeamScore);
			if (txtTeamScore0 == null) { id = R.id.txtTeamScore; break routine; }
			// The root is cast only after all three lookups succeed.
			return new TeamScoreBinding(
				(LinearLayout)rootViewArg,
				imgTeam0,
				txtTeamScore0
			);
		}
		// With txtTeam and txtTeamScore both absent, txtTeam is reported because it is checked
		// first.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
