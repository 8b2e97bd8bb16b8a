package cyber.ru.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a load-more row of the match list (item_load_more.xml): its text. */
public final class ItemLoadMoreBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView text;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemLoadMoreBinding(
		ConstraintLayout rootView0,
		TextView text0
	) {
		this.root = rootView0;
		this.text = text0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemLoadMoreBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView text0 = ViewBindings.findChildViewById(rootViewArg, R.id.text);
			if (text0 == null) { id = R.id.text; break routine; }
			return new ItemLoadMoreBinding(
				(ConstraintLayout) rootViewArg,
				text0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
