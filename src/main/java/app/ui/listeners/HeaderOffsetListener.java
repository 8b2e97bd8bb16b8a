/*
 * Drives a header cross-fade on six scrolling detail screens by turning the app bar's offset into
 * a collapse ratio. Each listener is tied to one activity, and its kind decides which concrete
 * activity type that activity is cast to and which pair of header views is faded. Each branch
 * reads and writes two boolean flags that live on that activity, so this listener and the activity
 * share that state. The flags let a fade run only when the collapsed or expanded state actually
 * changes. Every fade is a 200 ms alpha animation that keeps its end value.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.android.material.appbar.AppBarLayout;

import cyber.ru.activities.NewPlayerActivity;
import cyber.ru.activities.NewTeamActivity;
import cyber.ru.activities.NewTournamentActivity;
import cyber.ru.activities.OtherTagActivity;
import cyber.ru.activities.TeamActivity;
import cyber.ru.activities.TournamentActivity;

/**
 * The app bar calls this with its current offset on each scroll step; the code takes the absolute
 * value, so the sign of the offset does not affect the result.
 */
public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the branch in onOffsetChanged: 0 NewPlayerActivity, 1 NewTeamActivity, 2
     * NewTournamentActivity, 3 OtherTagActivity, 4 TeamActivity, and any other value
     * TournamentActivity. It must match the runtime type of activity, or the cast there throws
     * ClassCastException.
     */
    public final int kind;

    /**
     * Nothing is checked here, so a kind that does not fit the activity only fails on the first
     * offset callback.
     */
    public HeaderOffsetListener(FavoriteBaseActivity favoriteBaseActivity, int i) {
        this.kind = i;
        this.activity = favoriteBaseActivity;
    }

    /**
     * Stored as the common base type and cast to the concrete type on each callback, since every
     * branch needs that type's own binding getter and flag fields.
     */
    public final FavoriteBaseActivity activity;

    // Once the app bar is fully collapsed the compact header fades in and the expanded one fades out.
    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The six branches share one pattern and differ only in activity type, binding getter and
        // flag fields, so any change to the fade logic has to be repeated in each of them.
        switch (this.kind) {
            case 0: {
                NewPlayerActivity this$0 = (NewPlayerActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Example: with a total scroll range of 300, an offset of -150 gives 0.5 and
                // counts as expanded, while -300 gives 1.0 and counts as collapsed. The int is
                // turned into a float before dividing, so a range of 0 never throws: offset 0
                // gives NaN, which fails the test below and counts as expanded, and any other
                // offset gives infinity, which counts as collapsed.
                float ratio = (float) Math.abs(i) / totalScrollRange;
                // Only a full collapse, a ratio of at least 1, counts; any partial scroll is
                // handled as expanded, so the compact title appears only at the very end of the
                // scroll.
                if (ratio >= 1.0f) {
                    // loaded records whether tvHiddenNick has been faded in. Checking it first
                    // means the animation starts once per transition, not on every offset
                    // callback, which would otherwise restart the fade from zero while the user
                    // keeps scrolling.
                    if (!this$0.loaded) {
                        View tvHiddenNick = this$0.getBinding6().tvHiddenNick;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        // Fill-after keeps the view at the end alpha once the 200 ms run is over;
                        // without it the view would jump back to full opacity and the fade would
                        // be undone.
                        animation.setFillAfter(true);
                        tvHiddenNick.startAnimation(animation);
                        this$0.loaded = true;
                    }
                } else if (this$0.loaded) {
                    View tvHiddenNick = this$0.getBinding6().tvHiddenNick;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    tvHiddenNick.startAnimation(animation);
                    this$0.loaded = false;
                }
                // The second pair uses the opposite sense: initialized true means clHeader is
                // currently shown, so it fades out on collapse and back in on expand.
                if (ratio >= 1.0f) {
                    if (this$0.initialized) {
                        View clHeader = this$0.getBinding6().clHeader;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        clHeader.startAnimation(animation);
                        this$0.initialized = false;
                    }
                } else if (!this$0.initialized) {
                    View clHeader = this$0.getBinding6().clHeader;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    clHeader.startAnimation(animation);
                    this$0.initialized = true;
                }
                return;
            }
            // Same logic as kind 0, with favoriteChecked tracking the compact llHeader and
            // firstLoad tracking whether ltHeader is shown.
            case 1: {
                NewTeamActivity this$0 = (NewTeamActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float) Math.abs(i) / totalScrollRange;
                if (ratio >= 1.0f) {
                    if (!this$0.favoriteChecked) {
                        View llHeader = this$0.getBinding8().llHeader;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        llHeader.startAnimation(animation);
                        this$0.favoriteChecked = true;
                    }
                } else if (this$0.favoriteChecked) {
                    View llHeader = this$0.getBinding8().llHeader;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    llHeader.startAnimation(animation);
                    this$0.favoriteChecked = false;
                }
                if (ratio >= 1.0f) {
                    if (this$0.firstLoad) {
                        View ltHeader = this$0.getBinding8().ltHeader;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        ltHeader.startAnimation(animation);
                        this$0.firstLoad = false;
                    }
                } else if (!this$0.firstLoad) {
                    View ltHeader = this$0.getBinding8().ltHeader;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    ltHeader.startAnimation(animation);
                    this$0.firstLoad = true;
                }
                return;
            }
            // NewTournamentActivity pairs isLoaded with llHeader and isFirstPage with clHead, both
            // read through getBinding().
            case 2: {
                NewTournamentActivity this$0 = (NewTournamentActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float) Math.abs(i) / totalScrollRange;
                if (ratio >= 1.0f) {
                    if (!this$0.isLoaded) {
                        View llHeader = this$0.getBinding().llHeader;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        llHeader.startAnimation(animation);
                        this$0.isLoaded = true;
                    }
                } else if (this$0.isLoaded) {
                    View llHeader = this$0.getBinding().llHeader;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    llHeader.startAnimation(animation);
                    this$0.isLoaded = false;
                }
                if (ratio >= 1.0f) {
                    if (this$0.isFirstPage) {
                        View clHead = this$0.getBinding().clHead;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        clHead.startAnimation(animation);
                        this$0.isFirstPage = false;
                    }
                } else if (!this$0.isFirstPage) {
                    View clHead = this$0.getBinding().clHead;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    clHead.startAnimation(animation);
                    this$0.isFirstPage = true;
                }
                return;
            }
            // OtherTagActivity pairs titleVisible with txtHiddenTitle and headerVisible with
            // ltHeader.
            case 3: {
                OtherTagActivity this$0 = (OtherTagActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float) Math.abs(i) / totalScrollRange;
                if (ratio >= 1.0f) {
                    if (!this$0.titleVisible) {
                        View txtHiddenTitle = this$0.getBinding12().txtHiddenTitle;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        txtHiddenTitle.startAnimation(animation);
                        this$0.titleVisible = true;
                    }
                } else if (this$0.titleVisible) {
                    View txtHiddenTitle = this$0.getBinding12().txtHiddenTitle;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    txtHiddenTitle.startAnimation(animation);
                    this$0.titleVisible = false;
                }
                if (ratio >= 1.0f) {
                    if (this$0.headerVisible) {
                        View ltHeader = this$0.getBinding12().ltHeader;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        ltHeader.startAnimation(animation);
                        this$0.headerVisible = false;
                    }
                } else if (!this$0.headerVisible) {
                    View ltHeader = this$0.getBinding12().ltHeader;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    ltHeader.startAnimation(animation);
                    this$0.headerVisible = true;
                }
                return;
            }
            // TeamActivity uses initialized for the compact llHeader, so here that flag has the
            // fade-in sense, the reverse of its meaning in the kind 0 branch; firstLoad tracks
            // ltHeader.
            case 4: {
                TeamActivity this$0 = (TeamActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float) Math.abs(i) / totalScrollRange;
                if (ratio >= 1.0f) {
                    if (!this$0.initialized) {
                        View llHeader = this$0.getBinding16().llHeader;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        llHeader.startAnimation(animation);
                        this$0.initialized = true;
                    }
                } else if (this$0.initialized) {
                    View llHeader = this$0.getBinding16().llHeader;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    llHeader.startAnimation(animation);
                    this$0.initialized = false;
                }
                if (ratio >= 1.0f) {
                    if (this$0.firstLoad) {
                        View ltHeader = this$0.getBinding16().ltHeader;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        ltHeader.startAnimation(animation);
                        this$0.firstLoad = false;
                    }
                } else if (!this$0.firstLoad) {
                    View ltHeader = this$0.getBinding16().ltHeader;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    ltHeader.startAnimation(animation);
                    this$0.firstLoad = true;
                }
                return;
            }
            // Any kind outside 0 to 4 lands here and is cast to TournamentActivity, with isLoaded
            // for llHeader and isFirstLoad for clHead, so a wrong kind fails with a
            // ClassCastException instead of being ignored.
            default: {
                TournamentActivity this$0 = (TournamentActivity) this.activity;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float) Math.abs(i) / totalScrollRange;
                if (ratio >= 1.0f) {
                    if (!this$0.isLoaded) {
                        View llHeader = this$0.getBinding().llHeader;
                        Animation animation = new AlphaAnimation(0.0f, 1.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        llHeader.startAnimation(animation);
                        this$0.isLoaded = true;
                    }
                } else if (this$0.isLoaded) {
                    View llHeader = this$0.getBinding().llHeader;
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    llHeader.startAnimation(animation);
                    this$0.isLoaded = false;
                }
                if (ratio >= 1.0f) {
                    if (this$0.isFirstLoad) {
                        View clHead = this$0.getBinding().clHead;
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(200L);
                        animation.setFillAfter(true);
                        clHead.startAnimation(animation);
                        this$0.isFirstLoad = false;
                    }
                } else if (!this$0.isFirstLoad) {
                    View clHead = this$0.getBinding().clHead;
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200L);
                    animation.setFillAfter(true);
                    clHead.startAnimation(animation);
                    this$0.isFirstLoad = true;
                }
                return;
            }
        }
    }
}
