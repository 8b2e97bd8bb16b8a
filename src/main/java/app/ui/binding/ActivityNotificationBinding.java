/*
 * Wraps the inflated push settings layout in typed references. bind searches the given root for
 * eight switches and the toolbar include, then either returns a binding holding them or throws
 * naming the first id it could not find. The constructor only stores what it is given, so bind is
 * the path that makes every field non-null, and getRoot hands back the same root view that bind
 * received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cyber.R;

/** View references for the push settings screen (activity_notification.xml): the toolbar and one switch a push type. */
public final class ActivityNotificationBinding implements ViewBinding {
	public final LinearLayout root;
	public final SwitchCompat scAll;
	public final SwitchCompat scEndMap;
	public final SwitchCompat scEndMatch;
	public final SwitchCompat scImportant;
	public final SwitchCompat scMatch;
	public final SwitchCompat scStartMap;
	public final SwitchCompat scStartMatch;
	public final SwitchCompat scStream;
	/**
	 * Nested binding built from the view found under R.id.toolbar, not that raw view itself.
	 */
	public final ToolbarBinding toolbar;
	/**
	 * Stores its arguments as they are, with no null checks, so a caller using it directly must
	 * supply every view.
	 */
	public ActivityNotificationBinding(
		LinearLayout rootView0,
		SwitchCompat scAll0,
		SwitchCompat scEndMap0,
		SwitchCompat scEndMatch0,
		SwitchCompat scImportant0,
		SwitchCompat scMatch0,
		SwitchCompat scStartMap0,
		SwitchCompat scStartMatch0,
		SwitchCompat scStream0,
		ToolbarBinding toolbar0
	) {
		this.root = rootView0;
		this.scAll = scAll0;
		this.scEndMap = scEndMap0;
		this.scEndMatch = scEndMatch0;
		this.scImportant = scImportant0;
		this.scMatch = scMatch0;
		this.scStartMap = scStartMap0;
		this.scStartMatch = scStartMatch0;
		this.scStream = scStream0;
		this.toolbar = toolbar0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityNotificationBinding bind(View rootViewArg) {
		int id;
		// Labeled block: each failed lookup records its id and breaks out to the throw below, so
		// id is read only after one of those assignments.
		routine: {
			// findChildViewById searches the children of rootViewArg, not rootViewArg itself, and
			// returns null when rootViewArg is not a ViewGroup, so such a root fails here on
			// scAll. A view of another type under an id throws ClassCastException at the
			// assignment.
			SwitchCompat scAll0 = ViewBindings.findChildViewById(rootViewArg, R.id.scAll);
			if (scAll0 == null) { id = R.id.scAll; break routine; }
			SwitchCompat scEndMap0 = ViewBindings.findChildViewById(rootViewArg, R.id.scEndMap);
			if (scEndMap0 == null) { id = R.id.scEndMap; break routine; }
			SwitchCompat scEndMatch0 = ViewBindings.findChildViewById(rootViewArg, R.id.scEndMatch);
			if (scEndMatch0 == null) { id = R.id.scEndMatch; break routine; }
			SwitchCompat scImportant0 = ViewBindings.findChildViewById(rootViewArg, R.id.scImportant);
			if (scImportant0 == null) { id = R.id.scImportant; break routine; }
			SwitchCompat scMatch0 = ViewBindings.findChildViewById(rootViewArg, R.id.scMatch);
			if (scMatch0 == null) { id = R.id.scMatch; break routine; }
			SwitchCompat scStartMap0 = ViewBindings.findChildViewById(rootViewArg, R.id.scStartMap);
			if (scStartMap0 == null) { id = R.id.scStartMap; break routine; }
			SwitchCompat scStartMatch0 = ViewBindings.findChildViewById(rootViewArg, R.id.scStartMatch);
			if (scStartMatch0 == null) { id = R.id.scStartMatch; break routine; }
			SwitchCompat scStream0 = ViewBindings.findChildViewById(rootViewArg, R.id.scStream);
			if (scStream0 == null) { id = R.id.scStream; break routine; }
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			ToolbarBinding toolbar0 = ToolbarBinding.bind(toolbarView);
			// The cast throws ClassCastException if rootViewArg is not a LinearLayout, which can
			// only happen after all nine lookups succeed.
			return new ActivityNotificationBinding(
				(LinearLayout) rootViewArg,
				scAll0,
				scEndMap0,
				scEndMatch0,
				scImportant0,
				scMatch0,
				scStartMap0,
				scStartMatch0,
				scStream0,
				toolbar0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
