/*
 * Binds a details screen whose root is a LinearLayout. bind walks twenty-one child ids in a fixed
 * order under the root, casts each one to its widget type, and stops at the first missing one by
 * throwing a NullPointerException that names it. imgCover, imgFavorites, ltContainer and
 * tbCollapsing must exist but are not kept, so the finished binding exposes the root and seventeen
 * children. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/** View references for a details layout with an app bar header, tabs and a view pager. */
public final class MatchDetailsBinding implements ViewBinding {
	public final AppBarLayout appBar;
	public final ConstraintLayout clHead;
	/**
	 * This is the LinearLayout passed to bind; getRoot returns it, and it is the only view not
	 * found by id.
	 */
	public final LinearLayout root;
	public final ImageView imgBack;
	public final ImageView imgBracket;
	public final CustomImageView imgFlag;
	public final ImageView imgHiddenTeam;
	public final CustomImageView imgLogo;
	public final ImageView imgShare;
	public final CustomImageView imgWinner;
	public final LinearLayout llHeader;
	public final StatusLayout ltStatus;
	public final CustomTabLayout tabs;
	public final TextView tvHiddenName;
	public final TextView txtDate;
	public final TextView txtTournament;
	public final TextView txtWinner;
	public final ViewPager viewPager;
	/**
	 * Stores each argument in its matching field without checks; only bind enforces that every
	 * view exists.
	 */
	public MatchDetailsBinding(
		LinearLayout rootView0,
		AppBarLayout appBar0,
		ConstraintLayout clHead0,
		ImageView imgBack0,
		ImageView imgBracket0,
		CustomImageView imgFlag0,
		ImageView imgHiddenTeam0,
		CustomImageView imgLogo0,
		ImageView imgShare0,
		CustomImageView imgWinner0,
		LinearLayout llHeader0,
		StatusLayout ltStatus0,
		CustomTabLayout tabs0,
		TextView tvHiddenName0,
		TextView txtDate0,
		TextView txtTournament0,
		TextView txtWinner0,
		ViewPager viewPager0
	) {
		this.root = rootView0;
		this.appBar = appBar0;
		this.clHead = clHead0;
		this.imgBack = imgBack0;
		this.imgBracket = imgBracket0;
		this.imgFlag = imgFlag0;
		this.imgHiddenTeam = imgHiddenTeam0;
		this.imgLogo = imgLogo0;
		this.imgShare = imgShare0;
		this.imgWinner = imgWinner0;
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
	 * The root is cast only in the return statement, so a root that is not a LinearLayout raises
	 * ClassCastException only after all twenty-one children resolve.
	 */
	public static MatchDetailsBinding bind(View rootViewArg) {
		int id;
		routine: {
			// Each lookup is followed at once by its null check, so no later view is searched once
			// one is missing.
			AppBarLayout appBar0 = (AppBarLayout)ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			ConstraintLayout clHead0 = (ConstraintLayout)ViewBindings.findChildViewById(rootViewArg, R.id.clHead);
			if (clHead0 == null) { id = R.id.clHead; break routine; }
			ImageView imgBack0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgBracket0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgBracket);
			if (imgBracket0 == null) { id = R.id.imgBracket; break routine; }
			// imgCover and imgFavorites must resolve for bind to succeed, yet neither is passed to
			// the constructor.
			ImageView imgCover = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgCover);
			if (imgCover == null) { id = R.id.imgCover; break routine; }
			ImageView imgFavorites = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites == null) { id = R.id.imgFavorites; break routine; }
			CustomImageView imgFlag0 = (CustomImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgFlag);
			if (imgFlag0 == null) { id = R.id.imgFlag; break routine; }
			ImageView imgHiddenTeam0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgHiddenTeam);
			if (imgHiddenTeam0 == null) { id = R.id.imgHiddenTeam; break routine; }
			CustomImageView imgLogo0 = (CustomImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgLogo);
			if (imgLogo0 == null) { id = R.id.imgLogo; break routine; }
			ImageView imgShare0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			CustomImageView imgWinner0 = (CustomImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgWinner);
			if (imgWinner0 == null) { id = R.id.imgWinner; break routine; }
			LinearLayout llHeader0 = (LinearLayout)ViewBindings.findChildViewById(rootViewArg, R.id.llHeader);
			if (llHeader0 == null) { id = R.id.llHeader; break routine; }
			// ltContainer is likewise required but not stored.
			FrameLayout ltContainer = (FrameLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltContainer);
			if (ltContainer == null) { id = R.id.ltContainer; break routine; }
			StatusLayout ltStatus0 = (StatusLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = (CustomTabLayout)ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			// tbCollapsing is checked and cast to CollapsingToolbarLayout, then left out of the
			// binding.
			CollapsingToolbarLayout tbCollapsing = (CollapsingToolbarLayout)ViewBindings.findChildViewById(rootViewArg, R.id.tbCollapsing);
			if (tbCollapsing == null) { id = R.id.tbCollapsing; break routine; }
			TextView tvHiddenName0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.tvHiddenName);
			if (tvHiddenName0 == null) { id = R.id.tvHiddenName; break routine; }
			TextView txtDate0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtDate);
			if (txtDate0 == null) { id = R.id.txtDate; break routine; }
			TextView txtTournament0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtTournament);
			if (txtTournament0 == null) { id = R.id.txtTournament; break routine; }
			TextView txtWinner0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtWinner);
			if (txtWinner0 == null) { id = R.id.txtWinner; break routine; }
			// The lookup uses the lower-case id viewpager, which is also the id named in the
			// message if it is missing.
			ViewPager viewPager0 = (ViewPager)ViewBindings.findChildViewById(rootViewArg, R.id.viewpager);
			if (viewPager0 == null) { id = R.id.viewpager; break routine; }
			return new MatchDetailsBinding(
				(LinearLayout)rootViewArg,
				appBar0,
				clHead0,
				imgBack0,
				imgBracket0,
				imgFlag0,
				imgHiddenTeam0,
				imgLogo0,
				imgShare0,
				imgWinner0,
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
		// id holds the id from the failing check that broke out; with imgLogo and txtDate both
		// absent, imgLogo is reported because it is looked up first.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
