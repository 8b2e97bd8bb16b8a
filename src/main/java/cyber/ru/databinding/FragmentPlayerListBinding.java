package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a team's player list (fragment_player_list.xml). */
public final class FragmentPlayerListBinding implements ViewBinding {
	public final FrameLayout root;
	public final RecyclerView recyclerView;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentPlayerListBinding(
		FrameLayout rootView0,
		RecyclerView recyclerView0
	) {
		this.root = rootView0;
		this.recyclerView = recyclerView0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentPlayerListBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootViewArg, R.id.recyclerView);
			if (recyclerView0 == null) { id = R.id.recyclerView; break routine; }
			return new FragmentPlayerListBinding(
				(FrameLayout) rootViewArg,
				recyclerView0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
