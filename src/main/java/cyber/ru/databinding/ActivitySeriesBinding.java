/*
 * Gives the series screen direct references to its views, including a nested binding for the
 * included odd line. bind resolves each child id under the root in a fixed order and binds the
 * odd-line include along the way. It either returns a binding with every field filled or throws an
 * exception naming the first id it could not find. The constructor then copies several of those
 * views into second fields under other names, so each alias and its primary field always hold the
 * same object. Nothing here holds state beyond these final references, and getRoot returns the
 * outer FrameLayout.
 */
package cyber.ru.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.OddLineBinding;
import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;

/** View references for a series screen (activity_series.xml), old and new match centre alike: toolbar, header with teams and score, stream player, odd line, game tabs and pager, chat and bracket buttons. */
public final class ActivitySeriesBinding implements ViewBinding {
	/**
	 * The outer FrameLayout that bind was handed. rootContainer is a CoordinatorLayout found
	 * inside it, so the two are different views.
	 */
	public final FrameLayout root;
	public final CoordinatorLayout rootContainer;
	public final LinearLayout ltToolbar;
	public final ImageView imgClose;
	public final TextView txtTournament;
	public final ImageView imgFavorites;
	public final ImageView imgBracket;
	public final ImageView imgShare;
	public final LinearLayout ltHeader;
	public final ImageView imgFirstTeam;
	public final TextView txtFirstTeamName;
	public final TextView txtLive;
	public final TextView txtScore;
	public final CustomImageView vSpoiler;
	public final TextView txtDateNameType;
	public final ImageView imgPlay;
	public final ImageView imgSecondTeam;
	public final TextView txtSecondTeamName;
	public final FrameLayout ltStream;
	/**
	 * Filled from the view with id wvStream, and the wvStream field below points to this same
	 * WebView.
	 */
	public final WebView streamWebView;
	public final ImageView imgStreamMore;
	public final ImageView imgStreamClose;
	/**
	 * A nested binding for the included odd-line layout, not a View itself.
	 */
	public final OddLineBinding ltOddLine;
	public final Button btnPlay;
	public final Button btnChat;
	/**
	 * A ProgressBar of its own, separate from timerProgress, which despite its name holds the
	 * StatusLayout.
	 */
	public final ProgressBar pbTimer;
	public final CustomTabLayout tabs;
	public final StatusLayout statusLayout;
	public final ViewPager viewpager;
	public final TextView txtEmpty;
	public final FloatingActionButton fabStream;
	public final FloatingActionButton fabChat;
	public final FrameLayout videoContainer;
	/**
	 * The series screens' code names some views two ways: the toolbar is also appBarContainer,
	 * the status layout also timerProgress and stateView, the root container ltContent, the stream
	 * player wvStream, the share button btnShare, the team logos imgTeam1 and imgTeam2. These are
	 * the same views as ltToolbar, statusLayout, rootContainer, streamWebView, imgShare,
	 * imgFirstTeam and imgSecondTeam.
	 */
	public final LinearLayout appBarContainer;
	public final StatusLayout timerProgress;
	public final StatusLayout stateView;
	public final CoordinatorLayout ltContent;
	public final WebView wvStream;
	public final ImageView btnShare;
	public final ImageView imgTeam1;
	public final ImageView imgTeam2;
	/**
	 * Stores all views as given with no checks; a binding made by bind holds only non-null
	 * references.
	 */
	public ActivitySeriesBinding(
		FrameLayout rootView0,
		CoordinatorLayout rootContainer0,
		LinearLayout ltToolbar0,
		ImageView imgClose0,
		TextView txtTournament0,
		ImageView imgFavorites0,
		ImageView imgBracket0,
		ImageView imgShare0,
		LinearLayout ltHeader0,
		ImageView imgFirstTeam0,
		TextView txtFirstTeamName0,
		TextView txtLive0,
		TextView txtScore0,
		CustomImageView vSpoiler0,
		TextView txtDateNameType0,
		ImageView imgPlay0,
		ImageView imgSecondTeam0,
		TextView txtSecondTeamName0,
		FrameLayout ltStream0,
		WebView streamWebView0,
		ImageView imgStreamMore0,
		ImageView imgStreamClose0,
		OddLineBinding ltOddLine0,
		Button btnPlay0,
		Button btnChat0,
		ProgressBar pbTimer0,
		CustomTabLayout tabs0,
		StatusLayout statusLayout0,
		ViewPager viewpager0,
		TextView txtEmpty0,
		FloatingActionButton fabStream0,
		FloatingActionButton fabChat0,
		FrameLayout videoContainer0
	) {
		// Parameters are matched by position only. Long runs share a type, such as imgFavorites,
		// imgBracket and imgShare, or fabStream and fabChat. Swapping two of them in a call still
		// compiles and silently crosses the fields.
		this.root = rootView0;
		this.rootContainer = rootContainer0;
		this.ltToolbar = ltToolbar0;
		this.imgClose = imgClose0;
		this.txtTournament = txtTournament0;
		this.imgFavorites = imgFavorites0;
		this.imgBracket = imgBracket0;
		this.imgShare = imgShare0;
		this.ltHeader = ltHeader0;
		this.imgFirstTeam = imgFirstTeam0;
		this.txtFirstTeamName = txtFirstTeamName0;
		this.txtLive = txtLive0;
		this.txtScore = txtScore0;
		this.vSpoiler = vSpoiler0;
		this.txtDateNameType = txtDateNameType0;
		this.imgPlay = imgPlay0;
		this.imgSecondTeam = imgSecondTeam0;
		this.txtSecondTeamName = txtSecondTeamName0;
		this.ltStream = ltStream0;
		this.streamWebView = streamWebView0;
		this.imgStreamMore = imgStreamMore0;
		this.imgStreamClose = imgStreamClose0;
		this.ltOddLine = ltOddLine0;
		this.btnPlay = btnPlay0;
		this.btnChat = btnChat0;
		this.pbTimer = pbTimer0;
		this.tabs = tabs0;
		this.statusLayout = statusLayout0;
		this.viewpager = viewpager0;
		this.txtEmpty = txtEmpty0;
		this.fabStream = fabStream0;
		this.fabChat = fabChat0;
		this.videoContainer = videoContainer0;
		// The alias fields are copied from the same arguments, not looked up again, so they can
		// never disagree with their primary fields. Each is null exactly when its primary is.
		this.appBarContainer = ltToolbar0;
		this.timerProgress = statusLayout0;
		this.stateView = statusLayout0;
		this.ltContent = rootContainer0;
		this.wvStream = streamWebView0;
		this.btnShare = imgShare0;
		this.imgTeam1 = imgFirstTeam0;
		this.imgTeam2 = imgSecondTeam0;
	}
	@Override
	public View getRoot() {
		return root;
	}
	/**
	 * Looks up each required id under rootViewArg in this order and stops at the first one
	 * missing, so only that id is named in the exception. The odd line is an include, bound
	 * through its own binding.
	 */
	public static ActivitySeriesBinding bind(View rootViewArg) {
		// Starts unassigned. The throw after the block may read it only because each break sets it
		// first, so every new lookup needs the same assignment before its break.
		int id;
		routine: {
			// Lookups run in declaration order and stop at the first null, so if both btnPlay and
			// tabs are missing, only btnPlay is reported. Adding a view means adding its find, its
			// check and its constructor argument, each in the matching position.
			CoordinatorLayout rootContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.rootContainer);
			if (rootContainer0 == null) { id = R.id.rootContainer; break routine; }
			LinearLayout ltToolbar0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltToolbar);
			if (ltToolbar0 == null) { id = R.id.ltToolbar; break routine; }
			ImageView imgClose0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgClose);
			if (imgClose0 == null) { id = R.id.imgClose; break routine; }
			TextView txtTournament0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtTournament);
			if (txtTournament0 == null) { id = R.id.txtTournament; break routine; }
			ImageView imgFavorites0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFavorites);
			if (imgFavorites0 == null) { id = R.id.imgFavorites; break routine; }
			ImageView imgBracket0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgBracket);
			if (imgBracket0 == null) { id = R.id.imgBracket; break routine; }
			ImageView imgShare0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgShare);
			if (imgShare0 == null) { id = R.id.imgShare; break routine; }
			LinearLayout ltHeader0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltHeader);
			if (ltHeader0 == null) { id = R.id.ltHeader; break routine; }
			ImageView imgFirstTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgFirstTeam);
			if (imgFirstTeam0 == null) { id = R.id.imgFirstTeam; break routine; }
			TextView txtFirstTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtFirstTeamName);
			if (txtFirstTeamName0 == null) { id = R.id.txtFirstTeamName; break routine; }
			TextView txtLive0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtLive);
			if (txtLive0 == null) { id = R.id.txtLive; break routine; }
			TextView txtScore0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtScore);
			if (txtScore0 == null) { id = R.id.txtScore; break routine; }
			CustomImageView vSpoiler0 = ViewBindings.findChildViewById(rootViewArg, R.id.vSpoiler);
			if (vSpoiler0 == null) { id = R.id.vSpoiler; break routine; }
			TextView txtDateNameType0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtDateNameType);
			if (txtDateNameType0 == null) { id = R.id.txtDateNameType; break routine; }
			ImageView imgPlay0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgPlay);
			if (imgPlay0 == null) { id = R.id.imgPlay; break routine; }
			ImageView imgSecondTeam0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgSecondTeam);
			if (imgSecondTeam0 == null) { id = R.id.imgSecondTeam; break routine; }
			TextView txtSecondTeamName0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtSecondTeamName);
			if (txtSecondTeamName0 == null) { id = R.id.txtSecondTeamName; break routine; }
			FrameLayout ltStream0 = ViewBindings.findChildViewById(rootViewArg, R.id.ltStream);
			if (ltStream0 == null) { id = R.id.ltStream; break routine; }
			// The local is called streamWebView0, but the id searched is wvStream. This one view
			// fills both streamWebView and wvStream.
			WebView streamWebView0 = ViewBindings.findChildViewById(rootViewArg, R.id.wvStream);
			if (streamWebView0 == null) { id = R.id.wvStream; break routine; }
			ImageView imgStreamMore0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgStreamMore);
			if (imgStreamMore0 == null) { id = R.id.imgStreamMore; break routine; }
			ImageView imgStreamClose0 = ViewBindings.findChildViewById(rootViewArg, R.id.imgStreamClose);
			if (imgStreamClose0 == null) { id = R.id.imgStreamClose; break routine; }
			// The include is first found as a plain View so that its absence is reported through
			// id, like any other missing view. Only then is it handed to OddLineBinding.bind.
			View ltOddLineView = ViewBindings.findChildViewById(rootViewArg, R.id.ltOddLine);
			if (ltOddLineView == null) { id = R.id.ltOddLine; break routine; }
			// This runs before the btnPlay lookup and everything after it. Whatever
			// OddLineBinding.bind throws therefore surfaces ahead of any later missing id, and
			// this block does not catch it.
			OddLineBinding ltOddLine0 = OddLineBinding.bind(ltOddLineView);
			Button btnPlay0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnPlay);
			if (btnPlay0 == null) { id = R.id.btnPlay; break routine; }
			Button btnChat0 = ViewBindings.findChildViewById(rootViewArg, R.id.btnChat);
			if (btnChat0 == null) { id = R.id.btnChat; break routine; }
			ProgressBar pbTimer0 = ViewBindings.findChildViewById(rootViewArg, R.id.pbTimer);
			if (pbTimer0 == null) { id = R.id.pbTimer; break routine; }
			CustomTabLayout tabs0 = ViewBindings.findChildViewById(rootViewArg, R.id.tabs);
			if (tabs0 == null) { id = R.id.tabs; break routine; }
			StatusLayout statusLayout0 = ViewBindings.findChildViewById(rootViewArg, R.id.statusLayout);
			if (statusLayout0 == null) { id = R.id.statusLayout; break routine; }
			ViewPager viewpager0 = ViewBindings.findChildViewById(rootViewArg, R.id.viewpager);
			if (viewpager0 == null) { id = R.id.viewpager; break routine; }
			TextView txtEmpty0 = ViewBindings.findChildViewById(rootViewArg, R.id.txtEmpty);
			if (txtEmpty0 == null) { id = R.id.txtEmpty; break routine; }
			FloatingActionButton fabStream0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabStream);
			if (fabStream0 == null) { id = R.id.fabStream; break routine; }
			FloatingActionButton fabChat0 = ViewBindings.findChildViewById(rootViewArg, R.id.fabChat);
			if (fabChat0 == null) { id = R.id.fabChat; break routine; }
			FrameLayout videoContainer0 = ViewBindings.findChildViewById(rootViewArg, R.id.videoContainer);
			if (videoContainer0 == null) { id = R.id.videoContainer; break routine; }
			// The cast to FrameLayout happens only once every child has been found. A root of
			// another type throws a ClassCastException instead of the missing-view error.
			return new ActivitySeriesBinding(
				(FrameLayout) rootViewArg,
				rootContainer0,
				ltToolbar0,
				imgClose0,
				txtTournament0,
				imgFavorites0,
				imgBracket0,
				imgShare0,
				ltHeader0,
				imgFirstTeam0,
				txtFirstTeamName0,
				txtLive0,
				txtScore0,
				vSpoiler0,
				txtDateNameType0,
				imgPlay0,
				imgSecondTeam0,
				txtSecondTeamName0,
				ltStream0,
				streamWebView0,
				imgStreamMore0,
				imgStreamClose0,
				ltOddLine0,
				btnPlay0,
				btnChat0,
				pbTimer0,
				tabs0,
				statusLayout0,
				viewpager0,
				txtEmpty0,
				fabStream0,
				fabChat0,
				videoContainer0
			);
		}
		// Reachable only through a break. getResourceName turns the numeric id into its resource
		// name, so a missing fabChat gives a message ending in id/fabChat rather than a bare
		// number.
		throw new NullPointerException("Missing required view with ID: " + rootViewArg.getResources().getResourceName(id));
	}
}
