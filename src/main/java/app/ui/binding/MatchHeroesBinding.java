package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.cyber.R;

/** View references for the picks or bans row of a game (item_match_heroes.xml): Radiant's and Dire's hero icons. */
public final class MatchHeroesBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final FlexboxLayout flDireHeroes;
	public final FlexboxLayout flRadiantHeroes;
	public final TextView txtDescription;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public MatchHeroesBinding(
		ConstraintLayout rootView0,
		FlexboxLayout flDireHeroes0,
		FlexboxLayout flRadiantHeroes0,
		TextView txtDescription0
	) {
		this.root = rootView0;
		this.flDireHeroes = flDireHeroes0;
		this.flRadiantHeroes = flRadiantHeroes0;
		this.txtDescription = txtDescription0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static MatchHeroesBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			FlexboxLayout flDireHeroes0 = ViewBindings.findChildViewById(rootViewArg, R.id.flDireHeroes);
			if (flDireHeroes0 == null) { id = R.id.flDireHeroes; break routine; }
			FlexboxLayout flRadiantHeroes0 = ViewBindings.findChildViewById(rootViewArg, R.id.flRadiantHeroes);
			if (flRadiantHeroes0 == null) { id = R.id.flRadiantHeroes; break routine; }
			TextView txtDescription0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDescription);
			if (txtDescription0 == null) { id = R.id.txtDescription; break routine; }
			return new MatchHeroesBinding(
				(ConstraintLayout) rootViewArg,
				flDireHeroes0,
				flRadiantHeroes0,
				txtDescription0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
