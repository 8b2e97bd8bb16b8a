/*
 * Binds a header screen with a LinearLayout root, an app bar with a collapsing toolbar, tabs and a
 * view pager. bind looks up sixteen child ids in a fixed order, casts each one to its widget type,
 * and throws a NullPointerException naming the first one missing. collapsing_toolbar, imgFavorites
 * and ltContainer are checked but not kept, so the binding exposes the root and thirteen children.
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

/** View references for a layout with an app bar header, tabs and a view pager. */
public final class MatchHeaderBinding implements ViewBinding {
	public final AppBarLayout appBar;
	public final LinearLayout root;
	public final ImageView imgBack;
	public final ImageView imgHiddenTeam;
	public final ImageView imgRating;
	public final ImageView imgShare;
	public final CustomImageView imgTeam;
	/**
	 * Here llHeader is a ConstraintLayout, and bind casts the found view to that type, unlike the
	 * LinearLayout used for the same id in MatchDetailsBinding.
	 */
	public final ConstraintLayout llHeader;
	public final FrameLayout ltHeader;
	public final StatusLayout ltStatus;
	public final CustomTabLayout tabs;
	public final TextView tvHiddenName;
	public final TextView txtName;
	public final ViewPager viewPager;
	/**
	 * Only stores references; null arguments are accepted because all the checks live in bind.
	 */
	public MatchHeaderBinding(
		LinearLayout rootView0,
		AppBarLayout appBar0,
		ImageView imgBack0,
		ImageView imgHiddenTeam0,
		ImageView imgRating0,
		ImageView imgShare0,
		CustomImageView imgTeam0,
		ConstraintLayout llHeader0,
		FrameLayout ltHeader0,
		StatusLayout ltStatus0,
		CustomTabLayout tabs0,
		TextView tvHiddenName0,
		TextView txtName0,
		ViewPager viewPager0
	) {
		this.root = rootView0;
		this.appBar = appBar0;
		this.imgBack = imgBack0;
		this.imgHiddenTeam = imgHiddenTeam0;
		this.imgRating = imgRating0;
		this.imgShare = imgShare0;
		this.imgTeam = imgTeam0;
		this.llHeader = llHeader0;
		this.ltHeader = ltHeader0;
		this.ltStatus = ltStatus0;
		this.tabs = tabs0;
		this.tvHiddenName = tvHiddenName0;
		this.txtName = txtName0;
		this.viewPager = viewPager0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * The root cast to LinearLayout happens last, after all sixteen lookups have passed.
	 */
	public static MatchHeaderBinding bind(View rootViewArg) {
		int id;
		routine: {
			AppBarLayout appBar0 = (AppBarLayout)ViewBindings.findChildViewById(rootViewArg, R.id.appBar);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			// Required for bind to succeed, though the toolbar is not handed to the constructor.
			CollapsingToolbarLayout collapsing_toolbar = (CollapsingToolbarLayout)ViewBindings.findChildViewById(rootViewArg, R.id.collapsing_toolbar);
			if (collapsing_toolbar == null) { id = R.id.collapsing_toolbar; break routine; }
			ImageView imgBack0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgBack);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			// imgFavorites is checked here as an ImageView, while MatchCardBinding casts the same
			// id to TextView.
			ImageView imgFavorites = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgHiddenTeam0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgHiddenTeam);
			if (imgHiddenTeam0 == null) { id = R.id.imgHiddenTeam; break routine; }
			ImageView imgRating0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgRating);
			if (imgRating0 == null) { id = R.id.imgRating; break routine; }
			ImageView imgShare0 = (ImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			CustomImageView imgTeam0 = (CustomImageView)ViewBindings.findChildViewById(rootViewArg, R.id.imgTeam);
			if (imgTeam0 == null) { id = R.id.imgTeam; break routine; }
			ConstraintLayout llHeader0 = (ConstraintLayout)ViewBindings.findChildViewById(rootViewArg, R.id.llHeader);
			if (llHeader0 == null) { id = R.id.llHeader; break routine; }
			// ltContainer must exist, but of these two frame layouts only ltHeader is stored.
			FrameLayout ltContainer = (FrameLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltContainer);
			if (ltContainer == null) { id = R.id.ltContainer; break routine; }
			FrameLayout ltHeader0 = (FrameLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltHeader);
			if (ltHeader0 == null) { id = R.id.ltHeader; break routine; }
			StatusLayout ltStatus0 = (StatusLayout)ViewBindings.findChildViewById(rootViewArg, R.id.ltStatus);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = (CustomTabLayout)ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			TextView tvHiddenName0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.tvHiddenName);
			if (tvHiddenName0 == null) { id = R.id.tvHiddenName; break routine; }
			TextView txtName0 = (TextView)ViewBindings.findChildViewById(rootViewArg, R.id.txtName);
			if (txtName0 == null) { id = R.id.txtName; break routine; }
			// Looked up by the lower-case id viewpager, which is also the name reported on
			// failure.
			ViewPager viewPager0 = (ViewPager)ViewBindings.findChildViewById(rootViewArg, R.id.viewpager);
			if (viewPager0 == null) { id = R.id.viewpager; break routine; }
			return new MatchHeaderBinding(
				(LinearLayout)rootViewArg,
				appBar0,
				imgBack0,
				imgHiddenTeam0,
				imgRating0,
				imgShare0,
				imgTeam0,
				llHeader0,
				ltHeader0,
				ltStatus0,
				tabs0,
				tvHiddenName0,
				txtName0,
				viewPager0
			);
		}
		// Reached only after a failed check; with both imgRating and txtName missing, the message
		// names imgRating, the earlier lookup.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
