/*
 * Fades two views of PlayerActivity as its app bar collapses and expands. When the bar is fully
 * collapsed the hidden nick fades in and the header fades out, and on any partial expansion both
 * reverse. The activity's isLoaded and isFirstLaunch flags record each view's fade state, so an
 * animation starts only on a transition, not on every offset callback.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.google.android.material.appbar.AppBarLayout;

import cyber.ru.activities.PlayerActivity;

public final class PlayerOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PlayerActivity activity;

    public PlayerOffsetListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        PlayerActivity this$0 = this.activity;
        // Collapse fraction from 0 (expanded) to 1 (fully collapsed): an offset of -300 with a
        // scroll range of 300 gives 1.0. With a zero range, 0/0 gives NaN, which fails the >= 1
        // test and counts as expanded.
        float abs = ((float) Math.abs(i)) / ((float) appBarLayout.getTotalScrollRange());
        if (abs >= 1.0f) {
            if (!this$0.isLoaded) {
                View hiddenNick = this$0.getBinding().tvHiddenNick;
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setDuration(200);
                // setFillAfter keeps the final alpha once the 200 ms run ends, so the view does
                // not snap back to its old look.
                alpha.setFillAfter(true);
                hiddenNick.startAnimation(alpha);
                this$0.isLoaded = true;
            }
        } else if (this$0.isLoaded) {
            View hiddenNick2 = this$0.getBinding().tvHiddenNick;
            AlphaAnimation alpha2 = new AlphaAnimation(1.0f, 0.0f);
            alpha2.setDuration(200);
            alpha2.setFillAfter(true);
            hiddenNick2.startAnimation(alpha2);
            this$0.isLoaded = false;
        }
        if (abs >= 1.0f) {
            // isFirstLaunch is true while the header is shown, so the fade-out runs once per full
            // collapse.
            if (this$0.isFirstLaunch) {
                View clHeader = this$0.getBinding().clHeader;
                AlphaAnimation alpha3 = new AlphaAnimation(1.0f, 0.0f);
                alpha3.setDuration(200);
                alpha3.setFillAfter(true);
                clHeader.startAnimation(alpha3);
                this$0.isFirstLaunch = false;
                return;
            }
            return;
        }
        if (!this$0.isFirstLaunch) {
            View clHeader2 = this$0.getBinding().clHeader;
            AlphaAnimation alpha4 = new AlphaAnimation(0.0f, 1.0f);
            alpha4.setDuration(200);
            alpha4.setFillAfter(true);
            clHeader2.startAnimation(alpha4);
            this$0.isFirstLaunch = true;
        }
    }
}
