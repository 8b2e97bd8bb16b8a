package cyber.ru.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the streams tab (fragment_stream_list.xml): the root is the state view, kept also as statusLayout. */
public final class FragmentStreamListBinding implements ViewBinding {
	public final StatusLayout root;
	public final RecyclerView rvStream;
	public final SwipeRefreshLayout srlRefresh;
	public final StatusLayout statusLayout;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentStreamListBinding(
		StatusLayout rootView0,
		RecyclerView rvStream0,
		SwipeRefreshLayout srlRefresh0,
		StatusLayout statusLayout0
	) {
		this.root = rootView0;
		this.rvStream = rvStream0;
		this.srlRefresh = srlRefresh0;
		this.statusLayout = statusLayout0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentStreamListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView rvStream0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvStream);
			if (rvStream0 == null) { id = R.id.rvStream; break routine; }
			SwipeRefreshLayout srlRefresh0 = ViewBindings.findChildViewById(rootViewArg, R.id.srlRefresh);
			if (srlRefresh0 == null) { id = R.id.srlRefresh; break routine; }
			return new FragmentStreamListBinding(
				(StatusLayout) rootViewArg,
				rvStream0,
				srlRefresh0,
				(StatusLayout) rootViewArg
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
