package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

/** View references for a game's statistics (fragment_match.xml): the root is the list itself, kept also as recyclerView. */
public final class FragmentMatchBinding implements ViewBinding {
	public final RecyclerView root;
	public final RecyclerView recyclerView;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentMatchBinding(
		RecyclerView rootView0,
		RecyclerView recyclerView0
	) {
		this.root = rootView0;
		this.recyclerView = recyclerView0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/** The root is the only view; a root of another type throws ClassCastException. */
	public static FragmentMatchBinding bind(View rootViewArg) {
		return new FragmentMatchBinding(
			(RecyclerView) rootViewArg,
			(RecyclerView) rootViewArg
		);
	}
}
