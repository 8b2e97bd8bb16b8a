/*
 * Holds typed references to the views of one comments list screen, so callers do not need to
 * repeat findViewById calls. bind is the entry point: it finds each required child under an
 * inflated root, stops on the first missing one, and hands the found views to the constructor,
 * which only stores them. The fields are final, so a binding describes one inflated tree for its
 * whole life.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for one list of comments (fragment_feed_comments_list.xml). The state view is kept also as emptyView. */
public final class FragmentFeedCommentsListBinding implements ViewBinding {
	public final FrameLayout root;
	/**
	 * When bind builds the binding, this is the same StatusLayout object as statusLayout, so a
	 * visibility or state change made through either field shows on both.
	 */
	public final StatusLayout emptyView;
	public final FloatingActionButton fabUp;
	public final RecyclerView rvComments;
	public final StatusLayout statusLayout;
	public final SwipeRefreshLayout swipeRefresh;
	public FragmentFeedCommentsListBinding(
		FrameLayout rootView0,
		StatusLayout emptyView0,
		FloatingActionButton fabUp0,
		RecyclerView rvComments0,
		StatusLayout statusLayout0,
		SwipeRefreshLayout swipeRefresh0
	) {
		this.root = rootView0;
		this.emptyView = emptyView0;
		this.fabUp = fabUp0;
		this.rvComments = rvComments0;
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
	public static FragmentFeedCommentsListBinding bind(View rootViewArg) {
		int id;
		routine: {
			FloatingActionButton fabUp0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabUp);
			if (fabUp0 == null) { id = R.id.fabUp; break routine; }
			RecyclerView rvComments0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvComments);
			if (rvComments0 == null) { id = R.id.rvComments; break routine; }
			// The state view is looked up only under R.id.statusLayout, and this single result
			// fills both the emptyView and the statusLayout constructor slots.
			StatusLayout emptyView0 = ViewBindings.findChildViewById(rootViewArg, R.id.statusLayout);
			if (emptyView0 == null) { id = R.id.statusLayout; break routine; }
			SwipeRefreshLayout swipeRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.swipeRefresh);
			if (swipeRefresh0 == null) { id = R.id.swipeRefresh; break routine; }
			// The cast to FrameLayout is unchecked: a root of any other type throws
			// ClassCastException here, and only after all four lookups have passed.
			return new FragmentFeedCommentsListBinding(
				(FrameLayout) rootViewArg,
				emptyView0,
				fabUp0,
				rvComments0,
				emptyView0,
				swipeRefresh0
			);
		}
		// This line runs only after a break. For example, if fabUp and rvComments are found but
		// the state view is not, id holds R.id.statusLayout and getResourceName turns it into its
		// full package:id/name form for the message.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
