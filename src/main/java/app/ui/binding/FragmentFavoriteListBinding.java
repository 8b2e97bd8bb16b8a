package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for one favourites list (fragment_favorite_list.xml): the root is the StatusLayout, kept also as statusLayout. */
public final class FragmentFavoriteListBinding implements ViewBinding {
	public final StatusLayout root;
	public final StatusLayout statusLayout;
	public final RecyclerView rvFavorites;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentFavoriteListBinding(
		StatusLayout rootView0,
		StatusLayout statusLayout0,
		RecyclerView rvFavorites0
	) {
		this.root = rootView0;
		this.statusLayout = statusLayout0;
		this.rvFavorites = rvFavorites0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentFavoriteListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView rvFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvFavorites);
			if (rvFavorites0 == null) { id = R.id.rvFavorites; break routine; }
			return new FragmentFavoriteListBinding(
				(StatusLayout) rootViewArg,
				(StatusLayout) rootViewArg,
				rvFavorites0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
