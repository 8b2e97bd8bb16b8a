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
import util.ViewFinder;

/** View references for a details layout with an app bar header, tabs and a view pager. */
public final class MatchDetailsBinding implements ViewBinding {
	public final AppBarLayout appBar;
	public final ConstraintLayout clHead;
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
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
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
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception. Reordering the lookups changes which id
	 * is reported when several are absent.
	 */
	public static MatchDetailsBinding bind(View rootViewArg) {
		int id;
		// Any break leaves id set to the missing view's resource id and falls through to the throw
		// below.
		routine: {
			AppBarLayout appBar0 = (AppBarLayout)ViewFinder.findChildViewById(R.id.appBar, rootViewArg);
			if (appBar0 == null) { id = R.id.appBar; break routine; }
			ConstraintLayout clHead0 = (ConstraintLayout)ViewFinder.findChildViewById(R.id.clHead, rootViewArg);
			if (clHead0 == null) { id = R.id.clHead; break routine; }
			ImageView imgBack0 = (ImageView)ViewFinder.findChildViewById(R.id.imgBack, rootViewArg);
			if (imgBack0 == null) { id = R.id.imgBack; break routine; }
			ImageView imgBracket0 = (ImageView)ViewFinder.findChildViewById(R.id.imgBracket, rootViewArg);
			if (imgBracket0 == null) { id = R.id.imgBracket; break routine; }
			// Required to exist, though no field keeps it; imgFavorites, ltContainer and
			// tbCollapsing are likewise checked only for presence.
			ImageView imgCover = (ImageView)ViewFinder.findChildViewById(R.id.imgCover, rootViewArg);
			if (imgCover == null) { id = R.id.imgCover; break routine; }
			ImageView imgFavorites = (ImageView)ViewFinder.findChildViewById(R.id.imgFavorites, rootViewArg);
			if (imgFavorites == null) { id = R.id.imgFavorites; break routine; }
			CustomImageView imgFlag0 = (CustomImageView)ViewFinder.findChildViewById(R.id.imgFlag, rootViewArg);
			if (imgFlag0 == null) { id = R.id.imgFlag; break routine; }
			ImageView imgHiddenTeam0 = (ImageView)ViewFinder.findChildViewById(R.id.imgHiddenTeam, rootViewArg);
			if (imgHiddenTeam0 == null) { id = R.id.imgHiddenTeam; break routine; }
			CustomImageView imgLogo0 = (CustomImageView)ViewFinder.findChildViewById(R.id.imgLogo, rootViewArg);
			if (imgLogo0 == null) { id = R.id.imgLogo; break routine; }
			ImageView imgShare0 = (ImageView)ViewFinder.findChildViewById(R.id.imgShare, rootViewArg);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			CustomImageView imgWinner0 = (CustomImageView)ViewFinder.findChildViewById(R.id.imgWinner, rootViewArg);
			if (imgWinner0 == null) { id = R.id.imgWinner; break routine; }
			// Here llHeader must be a LinearLayout, while MatchHeaderBinding casts the same id to
			// ConstraintLayout; each cast has to match the type in its own layout or binding
			// throws ClassCastException.
			LinearLayout llHeader0 = (LinearLayout)ViewFinder.findChildViewById(R.id.llHeader, rootViewArg);
			if (llHeader0 == null) { id = R.id.llHeader; break routine; }
			FrameLayout ltContainer = (FrameLayout)ViewFinder.findChildViewById(R.id.ltContainer, rootViewArg);
			if (ltContainer == null) { id = R.id.ltContainer; break routine; }
			StatusLayout ltStatus0 = (StatusLayout)ViewFinder.findChildViewById(R.id.ltStatus, rootViewArg);
			if (ltStatus0 == null) { id = R.id.ltStatus; break routine; }
			CustomTabLayout tabs0 = (CustomTabLayout)ViewFinder.findChildViewById(R.id.tabs, rootViewArg);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			// The collapsing toolbar id here is tbCollapsing, not the collapsing_toolbar used by
			// MatchHeaderBinding.
			CollapsingToolbarLayout tbCollapsing = (CollapsingToolbarLayout)ViewFinder.findChildViewById(R.id.tbCollapsing, rootViewArg);
			if (tbCollapsing == null) { id = R.id.tbCollapsing; break routine; }
			TextView tvHiddenName0 = (TextView)ViewFinder.findChildViewById(R.id.tvHiddenName, rootViewArg);
			if (tvHiddenName0 == null) { id = R.id.tvHiddenName; break routine; }
			TextView txtDate0 = (TextView)ViewFinder.findChildViewById(R.id.txtDate, rootViewArg);
			if (txtDate0 == null) { id = R.id.txtDate; break routine; }
			TextView txtTournament0 = (TextView)ViewFinder.findChildViewById(R.id.txtTournament, rootViewArg);
			if (txtTournament0 == null) { id = R.id.txtTournament; break routine; }
			TextView txtWinner0 = (TextView)ViewFinder.findChildViewById(R.id.txtWinner, rootViewArg);
			if (txtWinner0 == null) { id = R.id.txtWinner; break routine; }
			// The id is viewpager in lower case although the field is viewPager.
			ViewPager viewPager0 = (ViewPager)ViewFinder.findChildViewById(R.id.viewpager, rootViewArg);
			if (viewPager0 == null) { id = R.id.viewpager; break routine; }
			// The root is cast only after all children are found; a root of another type fails
			// with ClassCastException.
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
		// getResourceName turns the numeric id into its package:type/name form for the message.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
