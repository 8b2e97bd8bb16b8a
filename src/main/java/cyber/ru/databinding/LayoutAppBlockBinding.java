package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a section of the "our apps" list (layout_app_block.xml). */
public final class LayoutAppBlockBinding implements ViewBinding {
	public final LinearLayout root;
	public final RecyclerView rvSection;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public LayoutAppBlockBinding(
		LinearLayout rootView0,
		RecyclerView rvSection0
	) {
		this.root = rootView0;
		this.rvSection = rvSection0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static LayoutAppBlockBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView rvSection0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvSection);
			if (rvSection0 == null) { id = R.id.rvSection; break routine; }
			return new LayoutAppBlockBinding(
				(LinearLayout) rootViewArg,
				rvSection0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
