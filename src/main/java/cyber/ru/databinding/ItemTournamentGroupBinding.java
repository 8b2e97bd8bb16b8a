package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a tournament's heading in the matches list (item_tournament_group.xml). */
public final class ItemTournamentGroupBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView txtDaily;
	public final TextView txtMonth;
	public final TextView txtName;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ItemTournamentGroupBinding(
		LinearLayout rootView0,
		TextView txtDaily0,
		TextView txtMonth0,
		TextView txtName0
	) {
		this.root = rootView0;
		this.txtDaily = txtDaily0;
		this.txtMonth = txtMonth0;
		this.txtName = txtName0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemTournamentGroupBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TextView txtDaily0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDaily);
			if (txtDaily0 == null) { id = R.id.txtDaily; break routine; }
			TextView txtMonth0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtMonth);
			if (txtMonth0 == null) { id = R.id.txtMonth; break routine; }
			TextView txtName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			return new ItemTournamentGroupBinding(
				(LinearLayout) rootViewArg,
				txtDaily0,
				txtMonth0,
				txtName0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
