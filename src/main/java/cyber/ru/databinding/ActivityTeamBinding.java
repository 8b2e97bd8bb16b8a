package cyber.ru.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

/** View references for the team screen (activity_team.xml) as TeamActivity uses it. The pager's id is viewpager in lower case although the field is viewPager. */
public final class ActivityTeamBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final AppBarLayout appBar;
	public final ImageView imgBack;
	public final ImageView imgHiddenTeam;
	public final ImageView imgRating;
	public final ImageView imgShare;
	public final CustomImageView imgTeam;
	/** The collapsed title (small logo and name), faded in as the app bar collapses. */
	public final LinearLayout llHeader;
	public final StatusLayout ltStatus;
	public final CustomTabLayout tabs;
	public final TextView tvHiddenName;
	public final TextView txtName;
	public final ViewPager viewPager;
	public final View viewSeparator;
	/** The header's backdrop behind the logo (imgBackground). */
	public final ImageView imgBackground;
	/** The part of the full header under the team name, faded out as the app bar collapses. */
	public final FrameLayout ltHeader;
	/*
	 * The same views under the names NewTeamActivity gives them: its status view, tabs, logo, the
	 * collapsed and the full name, back button and its share button (imgShare).
	 */
	public final StatusLayout loadingView;
	public final CustomTabLayout tabLayout;
	public final CustomImageView imgLogo;
	public final CustomImageView ivLogo;
	public final TextView tvTitle;
	public final TextView tvName;
	public final ImageView btnBack;
	public final ImageView btnShare;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivityTeamBinding(
		CoordinatorLayout rootView0,
		AppBarLayout appBar0,
		ImageView imgBack0,
		ImageView imgHiddenTeam0,
		ImageView imgRating0,
		ImageView imgShare0,
		CustomImageView imgTeam0,
		LinearLayout llHeader0,
		StatusLayout ltStatus0,
		CustomTabLayout tabs0,
		TextView tvHiddenName0,
		TextView txtName0,
		ViewPager viewPager0,
		View viewSeparator0
	) {
		this.root = rootView0;
		this.appBar = appBar0;
		this.imgBack = imgBack0;
		this.imgHiddenTeam = imgHiddenTeam0;
		this.imgRating = imgRating0;
		this.imgShare = imgShare0;
		this.imgTeam = imgTeam0;
		this.llHeader = llHeader0;
		this.ltStatus = ltStatus0;
		this.tabs = tabs0;
		this.tvHiddenName = tvHiddenName0;
		this.txtName = txtName0;
		this.viewPager = viewPager0;
		this.viewSeparator = viewSeparator0;
		this.imgBackground = rootView0.findViewById(R.id.imgBackground);
		this.ltHeader = rootView0.findViewById(R.id.ltHeader);
		this.loadingView = ltStatus0;
		this.tabLayout = tabs0;
		this.imgLogo = imgTeam0;
		this.ivLogo = imgTeam0;
		this.tvTitle = tvHiddenName0;
		this.tvName = txtName0;
		this.btnBack = imgBack0;
		this.btnShare = imgShare0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception.
	 */
	public static ActivityTeamBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			AppBarLayout appBar0 = ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			ImageView imgBack0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgHiddenTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgHiddenTeam);
			if (imgHiddenTeam0 == null) { id = R.id.imgHiddenTeam; break routine; }
			ImageView imgRating0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgRating);
			if (imgRating0 == null) { id = R.id.imgRating; break routine; }
			ImageView imgShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			CustomImageView imgTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			LinearLayout llHeader0 = ViewBindings.findChildViewById(rootViewArg, R.id.llHeader);
			if (llHeader0 == null) { id = R.id.llHeader; break routine; }
			StatusLayout ltStatus0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			TextView tvHiddenName0 = ViewBindings.findChildViewById(rootViewArg, R.id.tvHiddenName);
			if (tvHiddenName0 == null) { id = R.id.tvHiddenName; break routine; }
			TextView txtName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			ViewPager viewPager0 = ViewBindings.findChildViewById(rootViewArg, R.id.viewpager);
			if (viewPager0 == null) { id = R.id.viewpager; break routine; }
			View viewSeparator0 = ViewBindings.findChildViewById(rootViewArg, R.id.viewSeparator);
			if (viewSeparator0 == null) { id = R.id.viewSeparator; break routine; }
			return new ActivityTeamBinding(
				(CoordinatorLayout) rootViewArg,
				appBar0,
				imgBack0,
				imgHiddenTeam0,
				imgRating0,
				imgShare0,
				imgTeam0,
				llHeader0,
				ltStatus0,
				tabs0,
				tvHiddenName0,
				txtName0,
				viewPager0,
				viewSeparator0
			);
		}
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
