/*
 * Holds typed references to a row layout's root and three text views; bind fills them by looking
 * up each required child by id and throws if any is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/** View references for a row with a name and daily and monthly values. */
public final class DateBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView txtDaily;
	public final TextView txtMonth;
	public final TextView txtName;
	public DateBinding(
		ConstraintLayout rootView0,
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
	public static DateBinding bind(View rootViewArg) {
		int id;
		routine: {
			// The root is cast before any lookup, so a root that is not a ConstraintLayout fails
			// with ClassCastException even when every child exists.
			ConstraintLayout rootView0 = (ConstraintLayout) rootViewArg;
			// The guideline must be present for bind to succeed, but it is only checked and never
			// kept in a field.
			Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootViewArg, R.id.guideline);
			if (guideline == null) { id = R.id.guideline; break routine; }
			TextView txtDaily0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtDaily);
			if (txtDaily0 == null) { id = R.id.txtDaily; break routine; }
			TextView txtMonth0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtMonth);
			if (txtMonth0 == null) { id = R.id.txtMonth; break routine; }
			TextView txtName0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			return new DateBinding(
				rootView0,
				txtDaily0,
				txtMonth0,
				txtName0
			);
		}
		// Reached only through break routine, with id holding the first missing view in lookup
		// order; with txtDaily and txtName both absent, the message names txtDaily.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
