/*
 * Holds references to the views of a voting layout: three btn TextViews, three vote texts, a
 * ScoreBar, two progress bars, a chat list and a banner ad view. Unlike the inflate-based
 * bindings, bind takes a view that is already inflated. It looks up fifteen children by id in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The given root must be a FrameLayout, which
 * getRoot later returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;

import cyber.ru.ui.widget.ScoreBar;

import androidx.viewbinding.ViewBinding;

import ru.cyber.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so the binding never changes which
 * views it points to.
 */
public final class MatchVoteBinding implements ViewBinding {
    /**
     * The same view passed to bind, cast to FrameLayout.
     */
    public final FrameLayout rootView;

    public final TextView btnDrawTeam;

    public final TextView btnFirstTeam;

    public final TextView btnSecondTeam;

    /**
     * imgProgress and pbTimer are both ProgressBar; the binding sets neither their mode nor their
     * values.
     */
    public final ProgressBar imgProgress;

    public final LinearLayout ltResult;

    public final LinearLayout ltVote;

    public final FrameLayout ltVoteContainer;

    /**
     * The banner ad view is only referenced here; loading an ad is up to the code that uses the
     * binding.
     */
    public final BannerAdView mvBanner;

    public final ProgressBar pbTimer;

    public final RecyclerView rvChat;

    /**
     * ScoreBar is an app widget; bind only checks that the view with id sbVote exists and is of
     * that class.
     */
    public final ScoreBar sbVote;

    public final AppCompatTextView txtFirstVote;

    public final AppCompatTextView txtMiddleVote;

    public final AppCompatTextView txtSecondVote;

    /**
     * Stores its arguments without checks; bind calls it only with non-null views.
     */
    public MatchVoteBinding(FrameLayout rootView, TextView btnDrawTeam,
                            TextView btnFirstTeam, TextView btnSecondTeam,
                            ProgressBar imgProgress, LinearLayout ltResult,
                            LinearLayout ltVote, FrameLayout ltVoteContainer,
                            BannerAdView mvBanner, ProgressBar pbTimer,
                            RecyclerView rvChat, ScoreBar sbVote,
                            AppCompatTextView txtFirstVote,
                            AppCompatTextView txtMiddleVote,
                            AppCompatTextView txtSecondVote) {
        this.rootView = rootView;
        this.btnDrawTeam = btnDrawTeam;
        this.btnFirstTeam = btnFirstTeam;
        this.btnSecondTeam = btnSecondTeam;
        this.imgProgress = imgProgress;
        this.ltResult = ltResult;
        this.ltVote = ltVote;
        this.ltVoteContainer = ltVoteContainer;
        this.mvBanner = mvBanner;
        this.pbTimer = pbTimer;
        this.rvChat = rvChat;
        this.sbVote = sbVote;
        this.txtFirstVote = txtFirstVote;
        this.txtMiddleVote = txtMiddleVote;
        this.txtSecondVote = txtSecondVote;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Unlike inflate, creates no views: rootView must already contain every required child, so
     * calling it on the wrong layout fails at the first missing id.
     */
    public static MatchVoteBinding bind(View rootView) {
        // id is updated before each lookup, so when a check fails and control drops out of the
        // nested ifs it holds the failing id; if ltVote is missing, for instance, the message
        // names ltVote and the lookups from ltVoteContainer on never run.
        int id;
        id = R.id.btnDrawTeam;
        TextView btnDrawTeam = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnDrawTeam);
        if (btnDrawTeam != null) {
            id = R.id.btnFirstTeam;
            TextView btnFirstTeam = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnFirstTeam);
            if (btnFirstTeam != null) {
                id = R.id.btnSecondTeam;
                TextView btnSecondTeam = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnSecondTeam);
                if (btnSecondTeam != null) {
                    id = R.id.imgProgress;
                    // Each cast must match the widget class declared in the layout; a mismatch
                    // throws ClassCastException before any missing-view check.
                    ProgressBar imgProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.imgProgress);
                    if (imgProgress != null) {
                        id = R.id.ltResult;
                        LinearLayout ltResult = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltResult);
                        if (ltResult != null) {
                            // ltScorePercent must exist for bind to succeed, but no field keeps
                            // it.
                            id = R.id.ltScorePercent;
                            FrameLayout ltScorePercent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ltScorePercent);
                            if (ltScorePercent != null) {
                                id = R.id.ltVote;
                                LinearLayout ltVote = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltVote);
                                if (ltVote != null) {
                                    id = R.id.ltVoteContainer;
                                    FrameLayout ltVoteContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ltVoteContainer);
                                    if (ltVoteContainer != null) {
                                        id = R.id.mvBanner;
                                        BannerAdView mvBanner = (BannerAdView) ViewBindings.findChildViewById(rootView, R.id.mvBanner);
                                        if (mvBanner != null) {
                                            id = R.id.pbTimer;
                                            ProgressBar pbTimer = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbTimer);
                                            if (pbTimer != null) {
                                                id = R.id.rvChat;
                                                RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvChat);
                                                if (rvChat != null) {
                                                    id = R.id.sbVote;
                                                    ScoreBar sbVote = (ScoreBar) ViewBindings.findChildViewById(rootView, R.id.sbVote);
                                                    if (sbVote != null) {
                                                        id = R.id.txtFirstVote;
                                                        AppCompatTextView txtFirstVote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtFirstVote);
                                                        if (txtFirstVote != null) {
                                                            id = R.id.txtMiddleVote;
                                                            AppCompatTextView txtMiddleVote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtMiddleVote);
                                                            if (txtMiddleVote != null) {
                                                                id = R.id.txtSecondVote;
                                                                AppCompatTextView txtSecondVote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtSecondVote);
                                                                if (txtSecondVote != null) {
                                                                    // Reached only when all fifteen lookups return
                                                                    // non-null; the root cast comes last, so a
                                                                    // non-FrameLayout root fails after every child is
                                                                    // found.
                                                                    return new MatchVoteBinding((FrameLayout) rootView, btnDrawTeam,
                                                                            btnFirstTeam, btnSecondTeam, imgProgress, ltResult, ltVote, ltVoteContainer,
                                                                            mvBanner, pbTimer, rvChat, sbVote, txtFirstVote, txtMiddleVote,
                                                                            txtSecondVote);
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
        // getResourceName turns the recorded id into package:type/entry form for the message; it
        // throws Resources.NotFoundException itself if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used for every missing view, carrying the fixed prefix followed
        // by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
