package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.widget.CustomViewPager;

import ru.cyber.R;

/** View references for the main shell (fragment_main.xml): the five tab pages and the bottom bar, with the profile tab's back and settings buttons. */
public final class FragmentMainBinding implements ViewBinding {
	public final FrameLayout root;
	public final BottomNavigationView bottomBar;
	public final FloatingActionButton fabBack;
	public final FloatingActionButton fabSettings;
	public final CustomViewPager pager;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentMainBinding(
		FrameLayout rootView0,
		BottomNavigationView bottomBar0,
		FloatingActionButton fabBack0,
		FloatingActionButton fabSettings0,
		CustomViewPager pager0
	) {
		this.root = rootView0;
		this.bottomBar = bottomBar0;
		this.fabBack = fabBack0;
		this.fabSettings = fabSettings0;
		this.pager = pager0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentMainBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			BottomNavigationView bottomBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.bottomBar);
			if (bottomBar0 == null) { id = R.id.bottomBar; break routine; }
			FloatingActionButton fabBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabBack);
			if (fabBack0 == null) { id = R.id.fabBack; break routine; }
			FloatingActionButton fabSettings0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabSettings);
			if (fabSettings0 == null) { id = R.id.fabSettings; break routine; }
			CustomViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			return new FragmentMainBinding(
				(FrameLayout) rootViewArg,
				bottomBar0,
				fabBack0,
				fabSettings0,
				pager0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
