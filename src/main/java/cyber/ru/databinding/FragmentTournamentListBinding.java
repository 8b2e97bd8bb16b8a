/*
 * Binds a games list screen. bind finds the rating and scroll-up buttons, the list, the status
 * view and the pull-to-refresh container under an inflated FrameLayout root, in that order, and
 * passes them to a constructor that only stores them. Each of the five child fields comes from its
 * own id, and no two fields share a view.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for a team's or player's games list (fragment_tournament_list.xml). */
public final class FragmentTournamentListBinding implements ViewBinding {
	public final FrameLayout root;
	/**
	 * fabRating and fabUp share a type, so swapping the first two constructor arguments still
	 * compiles but wires each button into the other's field.
	 */
	public final FloatingActionButton fabRating;
	public final FloatingActionButton fabUp;
	public final RecyclerView rvTournament;
	public final StatusLayout status;
	public final SwipeRefreshLayout swipeToRefresh;
	public FragmentTournamentListBinding(
		FrameLayout rootView0,
		FloatingActionButton fabRating0,
		FloatingActionButton fabUp0,
		RecyclerView rvTournament0,
		StatusLayout status0,
		SwipeRefreshLayout swipeToRefresh0
	) {
		this.root = rootView0;
		this.fabRating = fabRating0;
		this.fabUp = fabUp0;
		this.rvTournament = rvTournament0;
		this.status = status0;
		this.swipeToRefresh = swipeToRefresh0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentTournamentListBinding bind(View rootViewArg) {
		int id;
		routine: {
			FloatingActionButton fabRating0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabRating);
			if (fabRating0 == null) { id = R.id.fabRating; break routine; }
			FloatingActionButton fabUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabUp);
			if (fabUp0 == null) { id = R.id.fabUp; break routine; }
			RecyclerView rvTournament0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvTournament);
			if (rvTournament0 == null) { id = R.id.rvTournament; break routine; }
			StatusLayout status0 = ViewBindings.findChildViewById(rootViewArg, R.id.status);
			if (status0 == null) { id = R.id.status; break routine; }
			// This container is looked up last, so if both the status view and this container are
			// absent, the exception names status, not swipeToRefresh.
			SwipeRefreshLayout swipeToRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.swipeToRefresh);
			if (swipeToRefresh0 == null) { id = R.id.swipeToRefresh; break routine; }
			// The root cast throws ClassCastException if the inflated root is not a FrameLayout,
			// and it runs only after all five lookups succeed.
			return new FragmentTournamentListBinding(
				(FrameLayout) rootViewArg,
				fabRating0,
				fabUp0,
				rvTournament0,
				status0,
				swipeToRefresh0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
