package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the signed-in profile pane (fragment_user.xml): the nick over the settings' container. */
public final class FragmentUserBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView txtNick;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public FragmentUserBinding(
		LinearLayout rootView0,
		TextView txtNick0
	) {
		this.root = rootView0;
		this.txtNick = txtNick0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static FragmentUserBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView txtNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtNick);
			if (txtNick0 == null) { id = R.id.txtNick; break routine; }
			return new FragmentUserBinding(
				(LinearLayout) rootViewArg,
				txtNick0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
