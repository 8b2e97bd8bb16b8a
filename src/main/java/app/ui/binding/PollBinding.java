package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for a poll row of the feed (item_poll_list.xml): the root, kept also as rootLayout, and the list of answers. */
public final class PollBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ConstraintLayout rootLayout;
	public final RecyclerView rvPoll;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public PollBinding(
		ConstraintLayout rootView0,
		ConstraintLayout rootLayout0,
		RecyclerView rvPoll0
	) {
		this.root = rootView0;
		this.rootLayout = rootLayout0;
		this.rvPoll = rvPoll0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static PollBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			RecyclerView rvPoll0 = ViewBindings.findChildViewById(rootViewArg, R.id.rvPoll);
			if (rvPoll0 == null) { id = R.id.rvPoll; break routine; }
			// Required to exist, though no field keeps it.
			TextView txtCountComments = ViewBindings.findChildViewById(rootViewArg, R.id.txtCountComments);
			if (txtCountComments == null) { id = R.id.txtCountComments; break routine; }
			// Required to exist, though no field keeps it.
			TextView txtTimePost = ViewBindings.findChildViewById(rootViewArg, R.id.txtTimePost);
			if (txtTimePost == null) { id = R.id.txtTimePost; break routine; }
			// Required to exist, though no field keeps it.
			TextView txtTitle = ViewBindings.findChildViewById(rootViewArg, R.id.txtTitle);
			if (txtTitle == null) { id = R.id.txtTitle; break routine; }
			// Required to exist, though no field keeps it.
			TextView txtVotes = ViewBindings.findChildViewById(rootViewArg, R.id.txtVotes);
			if (txtVotes == null) { id = R.id.txtVotes; break routine; }
			return new PollBinding(
				(ConstraintLayout) rootViewArg,
				(ConstraintLayout) rootViewArg,
				rvPoll0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
