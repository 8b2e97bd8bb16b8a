/*
 * Wraps the inflated news feed layout. bind looks up fabUp, the feed list, the status layout and
 * the swipe-refresh container under a FrameLayout root, returning a binding with all four or
 * throwing for the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the news feed list (fragment_feed_list.xml). */
public final class FragmentFeedListBinding implements ViewBinding {
	public final FrameLayout root;
	public final FloatingActionButton fabUp;
	public final RecyclerView rvFeed;
	public final StatusLayout statusLayout;
	public final SwipeRefreshLayout swipeRefresh;
	/**
	 * No checks here: the final fields keep whatever views are passed, including null.
	 */
	public FragmentFeedListBinding(
		FrameLayout rootView0,
		FloatingActionButton fabUp0,
		RecyclerView rvFeed0,
		StatusLayout statusLayout0,
		SwipeRefreshLayout swipeRefresh0
	) {
		this.root = rootView0;
		this.fabUp = fabUp0;
		this.rvFeed = rvFeed0;
		this.statusLayout = statusLayout0;
		this.swipeRefresh = swipeRefresh0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentFeedListBinding bind(View rootViewArg) {
		int id;
		// Order is fabUp, rvFeed, statusLayout, swipeRefresh, so a layout lacking both rvFeed and
		// swipeRefresh reports only rvFeed. Lookups search only the root's descendants, so an id
		// set on the root itself is never matched.
		routine: {
			FloatingActionButton fabUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabUp);
			if (fabUp0 == null) { id = R.id.fabUp; break routine; }
			RecyclerView rvFeed0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvFeed);
			if (rvFeed0 == null) { id = R.id.rvFeed; break routine; }
			StatusLayout statusLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.statusLayout);
			if (statusLayout0 == null) { id = R.id.statusLayout; break routine; }
			SwipeRefreshLayout swipeRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.swipeRefresh);
			if (swipeRefresh0 == null) { id = R.id.swipeRefresh; break routine; }
			// The FrameLayout cast is the last step and throws ClassCastException, rather than the
			// exception below, when the root has another type.
			return new FragmentFeedListBinding(
				(FrameLayout) rootViewArg,
				fabUp0,
				rvFeed0,
				statusLayout0,
				swipeRefresh0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
