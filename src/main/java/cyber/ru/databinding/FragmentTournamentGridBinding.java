package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for one column of a tournament bracket (fragment_tournament_grid.xml). */
public final class FragmentTournamentGridBinding implements ViewBinding {
	public final FrameLayout root;
	public final RecyclerView rvTournamentGrid;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentTournamentGridBinding(
		FrameLayout rootView0,
		RecyclerView rvTournamentGrid0
	) {
		this.root = rootView0;
		this.rvTournamentGrid = rvTournamentGrid0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentTournamentGridBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView rvTournamentGrid0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvTournamentGrid);
			if (rvTournamentGrid0 == null) { id = R.id.rvTournamentGrid; break routine; }
			return new FragmentTournamentGridBinding(
				(FrameLayout) rootViewArg,
				rvTournamentGrid0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
