/*
 * Binds the onboarding player picker. bind finds the status view, the player list and the search
 * view under an inflated LinearLayout root and passes them to a constructor that only stores them.
 * A missing child ends bind with a NullPointerException that names that id, so a binding returned
 * by bind has no null view fields.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the onboarding player picker (fragment_player_board.xml). */
public final class FragmentPlayerBoardBinding implements ViewBinding {
	public final LinearLayout root;
	public final StatusLayout ltStatus;
	public final RecyclerView rvPlayers;
	/**
	 * The lookup is cast to the search view type without a check, so a view of another type under
	 * R.id.svPlayers throws ClassCastException in bind rather than returning null.
	 */
	public final FloatingSearchView svPlayers;
	public FragmentPlayerBoardBinding(
		LinearLayout rootView0,
		StatusLayout ltStatus0,
		RecyclerView rvPlayers0,
		FloatingSearchView svPlayers0
	) {
		this.root = rootView0;
		this.ltStatus = ltStatus0;
		this.rvPlayers = rvPlayers0;
		this.svPlayers = svPlayers0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentPlayerBoardBinding bind(View rootViewArg) {
		int id;
		routine: {
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			RecyclerView rvPlayers0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvPlayers);
			if (rvPlayers0 == null) { id = R.id.rvPlayers; break routine; }
			FloatingSearchView svPlayers0 = ViewBindings.findChildViewById(rootViewArg, R.id.svPlayers);
			if (svPlayers0 == null) { id = R.id.svPlayers; break routine; }
			// This is reached only when all three lookups found views. The root cast throws
			// ClassCastException if the layout's root is not a LinearLayout.
			return new FragmentPlayerBoardBinding(
				(LinearLayout) rootViewArg,
				ltStatus0,
				rvPlayers0,
				svPlayers0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
