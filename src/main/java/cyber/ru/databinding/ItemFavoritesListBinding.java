package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a favourites row (item_favorites_list.xml). */
public final class ItemFavoritesListBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView imgFavorites;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemFavoritesListBinding(
		LinearLayout rootView0,
		ImageView imgFavorites0
	) {
		this.root = rootView0;
		this.imgFavorites = imgFavorites0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemFavoritesListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			return new ItemFavoritesListBinding(
				(LinearLayout) rootViewArg,
				imgFavorites0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
