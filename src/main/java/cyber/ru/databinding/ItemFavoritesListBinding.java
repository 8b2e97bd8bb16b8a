package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a favourites row (item_favorites_list.xml): logo, name and the favourite toggle. */
public final class ItemFavoritesListBinding implements ViewBinding {
	public final LinearLayout root;
	public final ImageView imgFavorites;
	public final ImageView imgLogo;
	public final TextView tvName;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemFavoritesListBinding(
		LinearLayout rootView0,
		ImageView imgFavorites0,
		ImageView imgLogo0,
		TextView tvName0
	) {
		this.root = rootView0;
		this.imgFavorites = imgFavorites0;
		this.imgLogo = imgLogo0;
		this.tvName = tvName0;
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
			ImageView imgLogo0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgLogo);
			if (imgLogo0 == null) { id = R.id.imgLogo; break routine; }
			TextView tvName0 = ViewBindings.findChildViewById(rootViewArg, R.id.tvName);
			if (tvName0 == null) { id = R.id.tvName; break routine; }
			return new ItemFavoritesListBinding(
				(LinearLayout) rootViewArg,
				imgFavorites0,
				imgLogo0,
				tvName0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
