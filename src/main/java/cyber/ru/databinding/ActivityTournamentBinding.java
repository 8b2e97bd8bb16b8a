/*
 * Wraps an inflated tournament-screen layout so callers can reach its views through public final
 * fields instead of repeated id lookups. The static bind method searches under a given root for
 * seventeen ids in a fixed order and throws on the first one it cannot find. Otherwise it builds
 * the binding in one constructor call, with the root cast to a coordinator layout. Two pairs of
 * fields point at one shared view each. The binding holds no other state, and getRoot hands back
 * the same root that was passed to bind.
 */
package cyber.ru.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for the tournament screen (activity_tournament.xml) as TournamentActivity and NewTournamentActivity use it: a collapsing header, tabs and the pager of tournament pages. The share button and the logo are kept also as btnShare and ivLogo. */
public final class ActivityTournamentBinding implements ViewBinding {
	/**
	 * Set by bind to its own argument, so it is the view a caller inflated or attached and not a
	 * child found by id.
	 */
	public final CoordinatorLayout root;
	public final AppBarLayout appBar;
	/**
	 * bind fills this from the R.id.imgShare lookup and passes the same object for imgShare,
	 * because no separate share-button id is looked up. Visibility or click changes made through
	 * either field act on the one view.
	 */
	public final ImageView btnShare;
	public final LinearLayout clHead;
	public final ImageView imgBack;
	public final ImageView imgBracket;
	public final CustomImageView imgFlag;
	public final ImageView imgHiddenTeam;
	public final CustomImageView imgLogo;
	public final ImageView imgShare;
	public final CustomImageView imgWinner;
	/**
	 * bind passes the imgLogo view here too, so both fields change the same image.
	 */
	public final CustomImageView ivLogo;
	public final LinearLayout llHeader;
	public final StatusLayout ltStatus;
	public final CustomTabLayout tabs;
	public final TextView tvHiddenName;
	public final TextView txtDate;
	public final TextView txtTournament;
	public final TextView txtWinner;
	public final ViewPager viewPager;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityTournamentBinding(
		CoordinatorLayout rootView0,
		AppBarLayout appBar0,
		ImageView btnShare0,
		LinearLayout clHead0,
		ImageView imgBack0,
		ImageView imgBracket0,
		CustomImageView imgFlag0,
		ImageView imgHiddenTeam0,
		CustomImageView imgLogo0,
		ImageView imgShare0,
		CustomImageView imgWinner0,
		CustomImageView ivLogo0,
		LinearLayout llHeader0,
		StatusLayout ltStatus0,
		CustomTabLayout tabs0,
		TextView tvHiddenName0,
		TextView txtDate0,
		TextView txtTournament0,
		TextView txtWinner0,
		ViewPager viewPager0
	) {
		// No aliasing is checked here, so a caller building a binding by hand may pass distinct
		// views for btnShare and imgShare or for imgLogo and ivLogo. Only bind makes each pair the
		// same object.
		this.root = rootView0;
		this.appBar = appBar0;
		this.btnShare = btnShare0;
		this.clHead = clHead0;
		this.imgBack = imgBack0;
		this.imgBracket = imgBracket0;
		this.imgFlag = imgFlag0;
		this.imgHiddenTeam = imgHiddenTeam0;
		this.imgLogo = imgLogo0;
		this.imgShare = imgShare0;
		this.imgWinner = imgWinner0;
		this.ivLogo = ivLogo0;
		this.llHeader = llHeader0;
		this.ltStatus = ltStatus0;
		this.tabs = tabs0;
		this.tvHiddenName = tvHiddenName0;
		this.txtDate = txtDate0;
		this.txtTournament = txtTournament0;
		this.txtWinner = txtWinner0;
		this.viewPager = viewPager0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityTournamentBinding bind(View rootViewArg) {
		// id is assigned only on a break path, and the throw below is reachable only through a
		// break. This keeps it definitely assigned for the compiler.
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			// findChildViewById returns null when no view under the root has the id. A view of
			// another type fails at this typed assignment with ClassCastException instead of
			// reaching the throw.
			AppBarLayout appBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgBracket0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBracket);
			if (imgBracket0 == null) { id = R.id.imgBracket; break routine; }
			CustomImageView imgFlag0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFlag);
			if (imgFlag0 == null) { id = R.id.imgFlag; break routine; }
			ImageView imgHiddenTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgHiddenTeam);
			if (imgHiddenTeam0 == null) { id = R.id.imgHiddenTeam; break routine; }
			CustomImageView imgLogo0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgLogo);
			if (imgLogo0 == null) { id = R.id.imgLogo; break routine; }
			// Looked up by R.id.imgShare even though the local is named btnShare0; R.id.btnShare
			// is never searched.
			ImageView btnShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (btnShare0 == null) { id = R.id.imgShare; break routine; }
			LinearLayout clHead0 = ViewBindings.findChildViewById(rootViewArg, R.id.clHead);
			if (clHead0 == null) { id = R.id.clHead; break routine; }
			CustomImageView imgWinner0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgWinner);
			if (imgWinner0 == null) { id = R.id.imgWinner; break routine; }
			LinearLayout llHeader0 = ViewBindings.findChildViewById(rootViewArg, R.id.llHeader);
			if (llHeader0 == null) { id = R.id.llHeader; break routine; }
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			TextView tvHiddenName0 = ViewBindings.findChildViewById(rootViewArg, R.id.tvHiddenName);
			if (tvHiddenName0 == null) { id = R.id.tvHiddenName; break routine; }
			TextView txtDate0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDate);
			if (txtDate0 == null) { id = R.id.txtDate; break routine; }
			TextView txtTournament0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTournament);
			if (txtTournament0 == null) { id = R.id.txtTournament; break routine; }
			TextView txtWinner0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtWinner);
			if (txtWinner0 == null) { id = R.id.txtWinner; break routine; }
			ViewPager viewPager0 = ViewBindings.findChildViewById(rootViewArg, R.id.viewPager);
			if (viewPager0 == null) { id = R.id.viewPager; break routine; }
			// The root is cast only after every child lookup has passed, so a root that is not a
			// CoordinatorLayout throws ClassCastException even with all children present.
			return new ActivityTournamentBinding(
				(CoordinatorLayout) rootViewArg,
				appBar0,
				btnShare0,
				clHead0,
				imgBack0,
				imgBracket0,
				imgFlag0,
				imgHiddenTeam0,
				imgLogo0,
				btnShare0,
				imgWinner0,
				imgLogo0,
				llHeader0,
				ltStatus0,
				tabs0,
				tvHiddenName0,
				txtDate0,
				txtTournament0,
				txtWinner0,
				viewPager0
			);
		}
		// Example: if appBar is found but imgBack is missing, id holds R.id.imgBack. The message
		// then ends in that id's full resource name, in the form package:id/imgBack.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
