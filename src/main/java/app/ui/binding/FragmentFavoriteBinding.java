package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;

import cyber.ru.ui.font.CustomTabLayout;

import ru.cyber.R;

/** View references for the favourites tab (fragment_favorite.xml): the shared search field, the sub-tabs and their pager. */
public final class FragmentFavoriteBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ViewPager pager;
	public final CustomTabLayout tabs;
	public final FloatingSearchView vSearch;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentFavoriteBinding(
		ConstraintLayout rootView0,
		ViewPager pager0,
		CustomTabLayout tabs0,
		FloatingSearchView vSearch0
	) {
		this.root = rootView0;
		this.pager = pager0;
		this.tabs = tabs0;
		this.vSearch = vSearch0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentFavoriteBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			ViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			FloatingSearchView vSearch0 = ViewBindings.findChildViewById(rootViewArg, R.id.vSearch);
			if (vSearch0 == null) { id = R.id.vSearch; break routine; }
			return new FragmentFavoriteBinding(
				(ConstraintLayout) rootViewArg,
				pager0,
				tabs0,
				vSearch0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
