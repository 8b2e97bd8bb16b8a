/*
 * Handles clicks for two unrelated uses chosen by an int type. Type 0 moves an onboarding pager
 * forward and, on its last page, replaces onboarding with the main activity. Any other type
 * reveals a spoiler: it hides the clicked view, adds the id to the shared Spoilers set and to
 * SpoilerPrefs, logs analytics and emits an event. The three object fields are cast differently
 * for each type, so the constructor arguments must match the type or onClick fails with a
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;

import app.analytics.AppAnalytics;

import app.common.SpoilerPrefs;
import app.common.Spoilers;

import cyber.ru.App;
import cyber.ru.activities.MainActivity;
import cyber.ru.activities.OnboardingActivity;
import cyber.ru.activities.ThemedActivity;

import events.SpoilerRevealedEvent;

import java.util.HashSet;


import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for pager navigation, any other value for the spoiler
     * reveal.
     */
    public final int type;
    /**
     * Holds a ViewPager for type 0, or the spoiler id String otherwise.
     */
    public final Object pager;
    /**
     * Holds a TabPagerAdapter for type 0, or the analytics value String otherwise.
     */
    public final Object adapter;
    /**
     * Holds an OnboardingActivity for type 0, or the spoiler View otherwise; both implement
     * KeyEvent.Callback, so either fits this declared type.
     */
    public final KeyEvent.Callback item;

    /**
     * The argument order differs from the field order: the type comes last.
     */
    public MultiClickListener(Object obj, Object obj2, KeyEvent.Callback callback, int i) {
        this.type = i;
        this.pager = obj;
        this.adapter = obj2;
        this.item = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ViewPager viewPager = (ViewPager) pager;
                TabPagerAdapter pagerAdapter = (TabPagerAdapter) adapter;
                Activity onboardingActivity = (OnboardingActivity) item;

                Intrinsics.checkNotNullParameter(viewPager, "$pager");
                Intrinsics.checkNotNullParameter(pagerAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                // Example: with 3 pages, clicks on pages 0 and 1 step forward, and a click on page
                // 2 (count - 1) ends onboarding.
                if (viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                } else {
                    // Finishing before the start keeps onboarding out of the back stack once
                    // MainActivity is open.
                    onboardingActivity.finish();
                    AnkoInternals.internalStartActivity(onboardingActivity, MainActivity.class, new Pair[0]);
                    return;
                }
            }
            default: {
                String str = (String) pager;
                String analyticsValue = (String) adapter;
                View spoiler = (View) item;
                boolean spoilersEnabled = Spoilers.enabled;
                Intrinsics.checkNotNullParameter(str, "$id");
                Intrinsics.checkNotNullParameter(analyticsValue, "$analyticsValue");
                Intrinsics.checkNotNullParameter(spoiler, "$spoiler");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Hides the clicked view itself; the captured spoiler view is used only for its
                // context.
                view.setVisibility(View.GONE);
                // The shared set is copied, extended and then swapped in rather than changed in
                // place; a repeated id leaves it the same size.
                HashSet hashSet = new HashSet(Spoilers.revealedIds);
                hashSet.add(str);
                Spoilers.revealedIds = hashSet;
                SpoilerPrefs.INSTANCE.set_spoilersList(hashSet);

                App app = App.instance;
                AppAnalytics analyticsTracker = app.getAnalyticsTracker();
                Context context = spoiler.getContext();
                String str2 = null;
                Object obj;
                // Only a ThemedActivity context supplies a screen id; any other context logs the
                // event with null as its third argument.
                if (!(context instanceof ThemedActivity)) {
                    obj = null;
                } else {
                    obj = context;
                }
                ThemedActivity themedActivity = (ThemedActivity) obj;
                analyticsTracker.logEvent("to_result", analyticsValue, themedActivity != null ? themedActivity.getId() : str2);
                // Emitted after Spoilers.revealedIds already holds the id.
                app.getDefaultService().emit(new SpoilerRevealedEvent(str));
                return;
            }
        }
    }
}
