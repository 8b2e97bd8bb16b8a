/*
 * Binds a FrameLayout-rooted match screen to typed public final fields. bind looks up 32 ids in a
 * fixed order and casts each result to its declared class. Three of those ids (appBar, bottomBar
 * and collapsingToolbar) only have to exist and are not stored. The odds row is bound through
 * OddLineBinding.bind as soon as its view is found, so its inner checks run partway through the
 * sequence. When every lookup succeeds, the constructor stores 30 references. Otherwise a
 * NullPointerException names the first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cyber.ru.ui.font.CustomTabLayout;
import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.CustomTextView;
import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and are set once in the constructor. Nothing here reloads them, so the
 * references remain those found in the tree passed to bind. Every stored child field has the same
 * name as the id it is looked up under.
 */
public final class MatchScreenBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the supplied root to that class in its final
     * constructor call. getRoot exposes it only as a View.
     */
    public final FrameLayout rootView;

    /**
     * Second lookup in bind, right after the unstored appBar. The view under R.id.appBarContainer
     * must be a ConstraintLayout or a subclass, or the cast throws ClassCastException.
     */
    public final ConstraintLayout appBarContainer;

    /**
     * Fifth in the lookup order, after the collapsing toolbar check. A plain button under
     * R.id.fabChat would fail the FloatingActionButton cast.
     */
    public final FloatingActionButton fabChat;

    /**
     * Starts a run of seven consecutive ImageView lookups, imgBracket through imgShare. A missing
     * one among them is reported before any stream, header or text view is checked.
     */
    public final ImageView imgBracket;

    /**
     * Declared only as ImageView, so any ImageView subclass placed under R.id.imgClose satisfies
     * the cast.
     */
    public final ImageView imgClose;

    /**
     * Non-null after bind, like every stored field, because a null lookup ends binding before the
     * constructor runs.
     */
    public final ImageView imgFavorites;

    /**
     * Looked up under R.id.imgFirstTeam. imgPlay is checked between this lookup and imgSecondTeam.
     */
    public final ImageView imgFirstTeam;

    /**
     * Seventh lookup overall. The fixed order alone decides which view the exception names when
     * several are missing.
     */
    public final ImageView imgPlay;

    /**
     * From R.id.imgSecondTeam. The matching team text fields are looked up much later, only after
     * the odds row has been bound.
     */
    public final ImageView imgSecondTeam;

    /**
     * The last plain ImageView lookup. The two stream icons after it need the narrower
     * AppCompatImageView type.
     */
    public final ImageView imgShare;

    /**
     * Must be an AppCompatImageView under R.id.imgStreamClose. A plain ImageView there passes the
     * lookup but fails the cast with ClassCastException, not the missing-view
     * NullPointerException.
     */
    public final AppCompatImageView imgStreamClose;

    /**
     * Same type rule as imgStreamClose, under R.id.imgStreamMore, and checked immediately after
     * it.
     */
    public final AppCompatImageView imgStreamMore;

    /**
     * ConstraintLayout under R.id.ltHeader. It is the last lookup before the odds row is bound.
     */
    public final ConstraintLayout ltHeader;

    /**
     * A nested binding, not a view. Its getRoot returns the view found under R.id.ltOddLine, which
     * OddLineBinding.bind requires to be a ConstraintLayout holding all the odd-line children.
     */
    public final OddLineBinding ltOddLine;

    /**
     * First lookup after the odds row, so it is reached only when OddLineBinding.bind has returned
     * without throwing.
     */
    public final StatusLayout ltStatus;

    /**
     * ConstraintLayout under R.id.ltStream. The stream close and more icons are fetched by their
     * own ids from the whole root, not through this field.
     */
    public final ConstraintLayout ltStream;

    /**
     * Any ProgressBar subclass under R.id.pbTimer passes the cast.
     */
    public final ProgressBar pbTimer;

    /**
     * A CoordinatorLayout found among the descendants under R.id.rootContainer. It is a different
     * object from rootView, which is the view handed to bind itself.
     */
    public final CoordinatorLayout rootContainer;

    /**
     * The cast requires the app's CustomTabLayout class, or a subclass of it, under R.id.tabs.
     */
    public final CustomTabLayout tabs;

    /**
     * First of the text-view lookups, which continue through txtTournament without interruption.
     */
    public final TextView txtDateNameType;

    /**
     * Only presence is checked, so the view under R.id.txtEmpty must exist at bind time whatever
     * its visibility.
     */
    public final TextView txtEmpty;

    /**
     * Plain TextView under R.id.txtFirstTeamName, looked up right after txtEmpty.
     */
    public final TextView txtFirstTeamName;

    /**
     * From R.id.txtLive, checked between the first team's name and the score.
     */
    public final TextView txtLive;

    /**
     * The only text field narrower than TextView. The view under R.id.txtScore must be the app's
     * CustomTextView or a subclass.
     */
    public final CustomTextView txtScore;

    /**
     * Plain TextView under R.id.txtSecondTeamName, looked up after the score.
     */
    public final TextView txtSecondTeamName;

    /**
     * Last of the text lookups. vSpoiler follows it.
     */
    public final TextView txtTournament;

    /**
     * Must be the app's CustomImageView under R.id.vSpoiler. A plain ImageView there would fail
     * the cast.
     */
    public final CustomImageView vSpoiler;

    /**
     * FrameLayout under R.id.videoContainer, the third lookup from the end.
     */
    public final FrameLayout videoContainer;

    /**
     * Cast to the androidx ViewPager class. ViewPager2 does not extend it, so a ViewPager2 under
     * R.id.viewpager would fail the cast.
     */
    public final ViewPager viewpager;

    /**
     * The final lookup. Reaching it means every earlier id was present and correctly typed.
     */
    public final WebView wvStream;

    /**
     * Takes all 30 references in field order and assigns them without checks. When called directly
     * instead of through bind, nulls or unrelated views are stored as given.
     */
    public MatchScreenBinding(
            FrameLayout rootView,
            ConstraintLayout appBarContainer,
            FloatingActionButton fabChat,
            ImageView imgBracket,
            ImageView imgClose,
            ImageView imgFavorites,
            ImageView imgFirstTeam,
            ImageView imgPlay,
            ImageView imgSecondTeam,
            ImageView imgShare,
            AppCompatImageView imgStreamClose,
            AppCompatImageView imgStreamMore,
            ConstraintLayout ltHeader,
            OddLineBinding ltOddLine,
            StatusLayout ltStatus,
            ConstraintLayout ltStream,
            ProgressBar pbTimer,
            CoordinatorLayout rootContainer,
            CustomTabLayout tabs,
            TextView txtDateNameType,
            TextView txtEmpty,
            TextView txtFirstTeamName,
            TextView txtLive,
            CustomTextView txtScore,
            TextView txtSecondTeamName,
            TextView txtTournament,
            CustomImageView vSpoiler,
            FrameLayout videoContainer,
            ViewPager viewpager,
            WebView wvStream
    ) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.fabChat = fabChat;
        this.imgBracket = imgBracket;
        this.imgClose = imgClose;
        this.imgFavorites = imgFavorites;
        this.imgFirstTeam = imgFirstTeam;
        this.imgPlay = imgPlay;
        this.imgSecondTeam = imgSecondTeam;
        this.imgShare = imgShare;
        this.imgStreamClose = imgStreamClose;
        this.imgStreamMore = imgStreamMore;
        this.ltHeader = ltHeader;
        this.ltOddLine = ltOddLine;
        this.ltStatus = ltStatus;
        this.ltStream = ltStream;
        this.pbTimer = pbTimer;
        this.rootContainer = rootContainer;
        this.tabs = tabs;
        this.txtDateNameType = txtDateNameType;
        this.txtEmpty = txtEmpty;
        this.txtFirstTeamName = txtFirstTeamName;
        this.txtLive = txtLive;
        this.txtScore = txtScore;
        this.txtSecondTeamName = txtSecondTeamName;
        this.txtTournament = txtTournament;
        this.vSpoiler = vSpoiler;
        this.videoContainer = videoContainer;
        this.viewpager = viewpager;
        this.wvStream = wvStream;
    }

    /**
     * Returns the FrameLayout root widened to View, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Before each search, id is set to the id about to be looked up, so a null result leaves it
     * naming that view when control drops out of the labeled block. For example, if everything up
     * to ltHeader is found but ltOddLine is not, the message names ltOddLine and the remaining 16
     * ids are never searched.
     */
    public static MatchScreenBinding bind(View rootView) {
        int id;
        // No break targets this label. The block ends either with the successful return deep
        // inside it or by falling through after a failed check.
        missingId: {
            // In this layout the view under R.id.appBar must be an AppBarLayout. It gates binding
            // but is not stored.
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar != null) {
                id = R.id.appBarContainer;
                ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.appBarContainer);
                if (appBarContainer != null) {
                    // Here the view under R.id.bottomBar must be a FrameLayout, unlike the bottom
                    // match layout, which expects a LinearLayout under the same id. It is checked
                    // and then dropped.
                    id = R.id.bottomBar;
                    FrameLayout ltBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
                    if (ltBottom != null) {
                        // CollapsingToolbarLayout under R.id.collapsingToolbar. It is required for
                        // binding but kept in no field.
                        id = R.id.collapsingToolbar;
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar);
                        if (collapsingToolbar != null) {
                            id = R.id.fabChat;
                            FloatingActionButton fabChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fabChat);
                            if (fabChat != null) {
                                id = R.id.imgBracket;
                                ImageView imgBracket = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBracket);
                                if (imgBracket != null) {
                                    id = R.id.imgClose;
                                    ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgClose);
                                    if (imgClose != null) {
                                        id = R.id.imgFavorites;
                                        ImageView imgFavorites = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFavorites);
                                        if (imgFavorites != null) {
                                            id = R.id.imgFirstTeam;
                                            ImageView imgFirstTeam = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFirstTeam);
                                            if (imgFirstTeam != null) {
                                                id = R.id.imgPlay;
                                                ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPlay);
                                                if (imgPlay != null) {
                                                    id = R.id.imgSecondTeam;
                                                    ImageView imgSecondTeam = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgSecondTeam);
                                                    if (imgSecondTeam != null) {
                                                        id = R.id.imgShare;
                                                        ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
                                                        if (imgShare != null) {
                                                            id = R.id.imgStreamClose;
                                                            AppCompatImageView imgStreamClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgStreamClose);
                                                            if (imgStreamClose != null) {
                                                                id = R.id.imgStreamMore;
                                                                AppCompatImageView imgStreamMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgStreamMore);
                                                                if (imgStreamMore != null) {
                                                                    id = R.id.ltHeader;
                                                                    ConstraintLayout ltHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ltHeader);
                                                                    if (ltHeader != null) {
                                                                        id = R.id.ltOddLine;
                                                                        // Fetched without a cast, because
                                                                        // OddLineBinding.bind does its own root cast and
                                                                        // eleven child lookups.
                                                                        View ltOddLine = ViewBindings.findChildViewById(rootView, R.id.ltOddLine);
                                                                        if (ltOddLine != null) {
                                                                            // Runs immediately, so a view missing inside the
                                                                            // odds row throws from there, naming the inner id,
                                                                            // before ltStatus or any later id is checked.
                                                                            OddLineBinding binding = OddLineBinding.bind(ltOddLine);
                                                                            id = R.id.ltStatus;
                                                                            StatusLayout ltStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.ltStatus);
                                                                            if (ltStatus != null) {
                                                                                id = R.id.ltStream;
                                                                                ConstraintLayout ltStream = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ltStream);
                                                                                if (ltStream != null) {
                                                                                    id = R.id.pbTimer;
                                                                                    ProgressBar pbTimer = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbTimer);
                                                                                    if (pbTimer != null) {
                                                                                        id = R.id.rootContainer;
                                                                                        CoordinatorLayout rootContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.rootContainer);
                                                                                        if (rootContainer != null) {
                                                                                            id = R.id.tabs;
                                                                                            CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                                                            if (tabs != null) {
                                                                                                id = R.id.txtDateNameType;
                                                                                                TextView txtDateNameType = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDateNameType);
                                                                                                if (txtDateNameType != null) {
                                                                                                    id = R.id.txtEmpty;
                                                                                                    TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEmpty);
                                                                                                    if (txtEmpty != null) {
                                                                                                        id = R.id.txtFirstTeamName;
                                                                                                        TextView txtFirstTeamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtFirstTeamName);
                                                                                                        if (txtFirstTeamName != null) {
                                                                                                            id = R.id.txtLive;
                                                                                                            TextView txtLive = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtLive);
                                                                                                            if (txtLive != null) {
                                                                                                                id = R.id.txtScore;
                                                                                                                CustomTextView txtScore = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.txtScore);
                                                                                                                if (txtScore != null) {
                                                                                                                    id = R.id.txtSecondTeamName;
                                                                                                                    TextView txtSecondTeamName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSecondTeamName);
                                                                                                                    if (txtSecondTeamName != null) {
                                                                                                                        id = R.id.txtTournament;
                                                                                                                        TextView txtTournament = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTournament);
                                                                                                                        if (txtTournament != null) {
                                                                                                                            id = R.id.vSpoiler;
                                                                                                                            CustomImageView vSpoiler = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.vSpoiler);
                                                                                                                            if (vSpoiler != null) {
                                                                                                                                id = R.id.videoContainer;
                                                                                                                                FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.videoContainer);
                                                                                                                                if (videoContainer != null) {
                                                                                                                                    id = R.id.viewpager;
                                                                                                                                    ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager);
                                                                                                                                    if (viewpager != null) {
                                                                                                                                        id = R.id.wvStream;
                                                                                                                                        WebView wvStream = (WebView) ViewBindings.findChildViewById(rootView, R.id.wvStream);
                                                                                                                                        if (wvStream != null) {
                                                                                                                                            // Reached only when all 32 lookups and the nested
                                                                                                                                            // bind have succeeded. The root cast happens here,
                                                                                                                                            // after all the child work.
                                                                                                                                            return new MatchScreenBinding(
                                                                                                                                                    (FrameLayout) rootView,
                                                                                                                                                    appBarContainer,
                                                                                                                                                    fabChat,
                                                                                                                                                    imgBracket,
                                                                                                                                                    imgClose,
                                                                                                                                                    imgFavorites,
                                                                                                                                                    imgFirstTeam,
                                                                                                                                                    imgPlay,
                                                                                                                                                    imgSecondTeam,
                                                                                                                                                    imgShare,
                                                                                                                                                    imgStreamClose,
                                                                                                                                                    imgStreamMore,
                                                                                                                                                    ltHeader,
                                                                                                                                                    binding,
                                                                                                                                                    ltStatus,
                                                                                                                                                    ltStream,
                                                                                                                                                    pbTimer,
                                                                                                                                                    rootContainer,
                                                                                                                                                    tabs,
                                                                                                                                                    txtDateNameType,
                                                                                                                                                    txtEmpty,
                                                                                                                                                    txtFirstTeamName,
                                                                                                                                                    txtLive,
                                                                                                                                                    txtScore,
                                                                                                                                                    txtSecondTeamName,
                                                                                                                                                    txtTournament,
                                                                                                                                                    vSpoiler,
                                                                                                                                                    videoContainer,
                                                                                                                                                    viewpager,
                                                                                                                                                    wvStream
                                                                                                                                            );
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the last attempted id to its full resource name. getResourceName throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception carrying only the first missing id, even when more views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
