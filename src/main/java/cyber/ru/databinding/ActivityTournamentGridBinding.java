package cyber.ru.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.StatusLayout;
import cyber.ru.ui.widget.TournamentBracketViewPager;

import ru.cyber.R;

/** View references for the tournament bracket (activity_tournament_grid.xml): the toolbar, the upper, lower and final grid tabs and the pager of round columns. */
public final class ActivityTournamentGridBinding implements ViewBinding {
	public final LinearLayout root;
	public final TournamentBracketViewPager pager;
	public final StatusLayout statusLayout;
	public final CustomTabLayout tabs;
	public final ToolbarBinding toolbar;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityTournamentGridBinding(
		LinearLayout rootView0,
		TournamentBracketViewPager pager0,
		StatusLayout statusLayout0,
		CustomTabLayout tabs0,
		ToolbarBinding toolbar0
	) {
		this.root = rootView0;
		this.pager = pager0;
		this.statusLayout = statusLayout0;
		this.tabs = tabs0;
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
	public static ActivityTournamentGridBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			TournamentBracketViewPager pager0 = ViewBindings.findChildViewById(rootViewArg, R.id.pager);
			if (pager0 == null) { id = R.id.pager; break routine; }
			StatusLayout statusLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.statusLayout);
			if (statusLayout0 == null) { id = R.id.statusLayout; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			View toolbarView = ViewBindings.findChildViewById(rootViewArg, R.id.toolbar);
			if (toolbarView == null) { id = R.id.toolbar; break routine; }
			ToolbarBinding toolbar0 = ToolbarBinding.bind(toolbarView);
			return new ActivityTournamentGridBinding(
				(LinearLayout) rootViewArg,
				pager0,
				statusLayout0,
				tabs0,
				toolbar0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
