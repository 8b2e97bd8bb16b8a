/*
 * Wraps an inflated score row. bind finds the ScoreBar and the description, Dire and Radiant texts
 * under a ConstraintLayout root and returns them together, or throws naming the first id not
 * found. The fields are final and set only by the constructor, which stores its arguments without
 * checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyber.ru.ui.widget.ScoreBar;

import ru.cyber.R;

/** View references for a Radiant against Dire score row of a game (item_match_score.xml). */
public final class ItemMatchScoreBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ScoreBar sbValue;
	public final TextView txtDescription;
	public final TextView txtDireValue;
	public final TextView txtRadiantValue;
	public ItemMatchScoreBinding(
		ConstraintLayout rootView0,
		ScoreBar sbValue0,
		TextView txtDescription0,
		TextView txtDireValue0,
		TextView txtRadiantValue0
	) {
		this.root = rootView0;
		this.sbValue = sbValue0;
		this.txtDescription = txtDescription0;
		this.txtDireValue = txtDireValue0;
		this.txtRadiantValue = txtRadiantValue0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ItemMatchScoreBinding bind(View rootViewArg) {
		int id;
		// Lookups run sbValue, txtDescription, txtDireValue, txtRadiantValue; on the first null
		// the block is left with id set, and nothing after it is searched.
		routine: {
			ScoreBar sbValue0 = ViewBindings.findChildViewById(rootViewArg, R.id.sbValue);
			if (sbValue0 == null) { id = R.id.sbValue; break routine; }
			TextView txtDescription0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDescription);
			if (txtDescription0 == null) { id = R.id.txtDescription; break routine; }
			TextView txtDireValue0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDireValue);
			if (txtDireValue0 == null) { id = R.id.txtDireValue; break routine; }
			TextView txtRadiantValue0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtRadiantValue);
			if (txtRadiantValue0 == null) { id = R.id.txtRadiantValue; break routine; }
			// The root cast comes after all four lookups, so a wrong root type with every id
			// present ends in ClassCastException.
			return new ItemMatchScoreBinding(
				(ConstraintLayout) rootViewArg,
				sbValue0,
				txtDescription0,
				txtDireValue0,
				txtRadiantValue0
			);
		}
		// getResourceName gives the id's full resource name for the message rather than its
		// number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
