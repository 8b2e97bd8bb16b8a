package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyber.ru.ui.widget.PagerIndicator;

import ru.cyber.R;

/** View references for the feed's row of current items (item_current_list.xml): a pager with its dots. The pager is kept under both names its callers use, pager and viewPager. */
public final class ItemCurrentListBinding implements ViewBinding {
	public final LinearLayout root;
	public final PagerIndicator indicator;
	public final ViewPager pager;
	public final ViewPager viewPager;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemCurrentListBinding(
		LinearLayout rootView0,
		PagerIndicator indicator0,
		ViewPager pager0,
		ViewPager viewPager0
	) {
		this.root = rootView0;
		this.indicator = indicator0;
		this.pager = pager0;
		this.viewPager = viewPager0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemCurrentListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			PagerIndicator indicator0 = ViewBindings.findChildViewById(rootViewArg, R.id.indicator);
			if (indicator0 == null) { id = R.id.indicator; break routine; }
			ViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			return new ItemCurrentListBinding(
				(LinearLayout) rootViewArg,
				indicator0,
				pager0,
				pager0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
