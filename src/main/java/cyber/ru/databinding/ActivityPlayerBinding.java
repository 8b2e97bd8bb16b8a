/*
 * Keeps direct references to the player screen's views so callers need no repeated lookups. bind
 * walks the given tree once and resolves fifteen ids in a fixed order. It either returns a binding
 * with every field set or throws an exception naming the first id it could not find. A few views
 * sit under two field names, so a change made through one name shows through the other. getRoot
 * hands back the same CoordinatorLayout that bind received.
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

/** View references for the player screen (activity_player.xml): a collapsing header with photo, names, team and heroes over the tabs and pager. The share button and the photo are kept also as btnShare and ivAvatar. */
public final class ActivityPlayerBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final AppBarLayout appBar;
	public final ImageView btnShare;
	public final LinearLayout clHeader;
	public final ImageView imgBack;
	public final CustomImageView imgFlag;
	/** The flag view (imgFlag) under the name NewPlayerActivity gives it. */
	public final CustomImageView imgCountry;
	public final CustomImageView imgPlayer;
	public final ImageView imgShare;
	public final CustomImageView imgTeam;
	public final CustomImageView ivAvatar;
	public final LinearLayout ltHeroes;
	public final StatusLayout ltStatus;
	public final CustomTabLayout tabs;
	public final TextView tvHiddenNick;
	public final TextView txtName;
	public final TextView txtNick;
	public final TextView txtTeamLabel;
	public final ViewPager viewPager;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityPlayerBinding(
		CoordinatorLayout rootView0,
		AppBarLayout appBar0,
		ImageView btnShare0,
		LinearLayout clHeader0,
		ImageView imgBack0,
		CustomImageView imgFlag0,
		CustomImageView imgPlayer0,
		ImageView imgShare0,
		CustomImageView imgTeam0,
		CustomImageView ivAvatar0,
		LinearLayout ltHeroes0,
		StatusLayout ltStatus0,
		CustomTabLayout tabs0,
		TextView tvHiddenNick0,
		TextView txtName0,
		TextView txtNick0,
		TextView txtTeamLabel0,
		ViewPager viewPager0
	) {
		// Arguments are matched by position only. imgFlag, imgPlayer, imgTeam and ivAvatar are all
		// CustomImageView, so a call that swaps two of them still compiles and wires the wrong
		// view to a field.
		this.root = rootView0;
		this.appBar = appBar0;
		this.btnShare = btnShare0;
		this.clHeader = clHeader0;
		this.imgBack = imgBack0;
		this.imgFlag = imgFlag0;
		// imgCountry comes from the same argument as imgFlag and has no lookup or check of its
		// own, so a null imgFlag0 leaves both fields null.
		this.imgCountry = imgFlag0;
		this.imgPlayer = imgPlayer0;
		this.imgShare = imgShare0;
		this.imgTeam = imgTeam0;
		this.ivAvatar = ivAvatar0;
		this.ltHeroes = ltHeroes0;
		this.ltStatus = ltStatus0;
		this.tabs = tabs0;
		this.tvHiddenNick = tvHiddenNick0;
		this.txtName = txtName0;
		this.txtNick = txtNick0;
		this.txtTeamLabel = txtTeamLabel0;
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
	public static ActivityPlayerBinding bind(View rootViewArg) {
		// Left unassigned on purpose. Java accepts the throw after the block only because every
		// break assigns id first, so any new lookup must also set id before its break.
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			// findChildViewById searches the children of rootViewArg and returns null when no
			// child has the id, which is the only failure these checks catch. A view with the
			// right id but another class fails at the assignment with a ClassCastException
			// instead.
			AppBarLayout appBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			LinearLayout clHeader0 = ViewBindings.findChildViewById(rootViewArg, R.id.clHeader);
			if (clHeader0 == null) { id = R.id.clHeader; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			CustomImageView imgFlag0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFlag);
			if (imgFlag0 == null) { id = R.id.imgFlag; break routine; }
			CustomImageView imgPlayer0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPlayer);
			if (imgPlayer0 == null) { id = R.id.imgPlayer; break routine; }
			// The view with id imgShare goes into a local named btnShare0, which is passed below
			// for both the btnShare and the imgShare parameters. bind looks up no separate
			// btnShare id.
			ImageView btnShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (btnShare0 == null) { id = R.id.imgShare; break routine; }
			CustomImageView imgTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			LinearLayout ltHeroes0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltHeroes);
			if (ltHeroes0 == null) { id = R.id.ltHeroes; break routine; }
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			TextView tvHiddenNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.tvHiddenNick);
			if (tvHiddenNick0 == null) { id = R.id.tvHiddenNick; break routine; }
			TextView txtName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			TextView txtNick0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtNick);
			if (txtNick0 == null) { id = R.id.txtNick; break routine; }
			TextView txtTeamLabel0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTeamLabel);
			if (txtTeamLabel0 == null) { id = R.id.txtTeamLabel; break routine; }
			ViewPager viewPager0 = ViewBindings.findChildViewById(rootViewArg, R.id.viewPager);
			if (viewPager0 == null) { id = R.id.viewPager; break routine; }
			// The cast to CoordinatorLayout runs only after every lookup has succeeded. If the
			// layout's root is of another type, it throws a ClassCastException rather than the
			// missing-view error.
			return new ActivityPlayerBinding(
				(CoordinatorLayout) rootViewArg,
				appBar0,
				btnShare0,
				clHeader0,
				imgBack0,
				imgFlag0,
				imgPlayer0,
				btnShare0,
				imgTeam0,
				imgPlayer0,
				ltHeroes0,
				ltStatus0,
				tabs0,
				tvHiddenNick0,
				txtName0,
				txtNick0,
				txtTeamLabel0,
				viewPager0
			);
		}
		// Reached only through a break. getResourceName turns the numeric id into its resource
		// name, so a missing tabs view gives a message ending in id/tabs rather than a bare
		// number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
