package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the onboarding team picker (fragment_team_board.xml): search, the state view and the team list (rvTeams, named teamsList here). */
public final class TeamBoardBinding implements ViewBinding {
	public final LinearLayout root;
	public final StatusLayout ltStatus;
	public final RecyclerView teamsList;
	public final FloatingSearchView svTeam;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public TeamBoardBinding(
		LinearLayout rootView0,
		StatusLayout ltStatus0,
		RecyclerView teamsList0,
		FloatingSearchView svTeam0
	) {
		this.root = rootView0;
		this.ltStatus = ltStatus0;
		this.teamsList = teamsList0;
		this.svTeam = svTeam0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static TeamBoardBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			RecyclerView teamsList0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvTeams);
			if (teamsList0 == null) { id = R.id.rvTeams; break routine; }
			FloatingSearchView svTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.svTeam);
			if (svTeam0 == null) { id = R.id.svTeam; break routine; }
			return new TeamBoardBinding(
				(LinearLayout) rootViewArg,
				ltStatus0,
				teamsList0,
				svTeam0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
