package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the day-grouped matches list (fragment_tournament_list_new.xml) as GamesListFragment uses it: the list (rvTournament, named tournamentList here), the state view (status, named statusLayout here), the two-way pull to refresh and the rating and to-today buttons. */
public final class FragmentTournamentListNewBinding implements ViewBinding {
	public final FrameLayout root;
	public final FloatingActionButton fabRating;
	public final FloatingActionButton fabUp;
	public final StatusLayout statusLayout;
	public final SwipyRefreshLayout swipeToRefresh;
	public final RecyclerView tournamentList;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentTournamentListNewBinding(
		FrameLayout rootView0,
		FloatingActionButton fabRating0,
		FloatingActionButton fabUp0,
		StatusLayout statusLayout0,
		SwipyRefreshLayout swipeToRefresh0,
		RecyclerView tournamentList0
	) {
		this.root = rootView0;
		this.fabRating = fabRating0;
		this.fabUp = fabUp0;
		this.statusLayout = statusLayout0;
		this.swipeToRefresh = swipeToRefresh0;
		this.tournamentList = tournamentList0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentTournamentListNewBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			FloatingActionButton fabRating0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabRating);
			if (fabRating0 == null) { id = R.id.fabRating; break routine; }
			FloatingActionButton fabUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabUp);
			if (fabUp0 == null) { id = R.id.fabUp; break routine; }
			RecyclerView tournamentList0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvTournament);
			if (tournamentList0 == null) { id = R.id.rvTournament; break routine; }
			StatusLayout statusLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.status);
			if (statusLayout0 == null) { id = R.id.status; break routine; }
			SwipyRefreshLayout swipeToRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.swipeToRefresh);
			if (swipeToRefresh0 == null) { id = R.id.swipeToRefresh; break routine; }
			return new FragmentTournamentListNewBinding(
				(FrameLayout) rootViewArg,
				fabRating0,
				fabUp0,
				statusLayout0,
				swipeToRefresh0,
				tournamentList0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
