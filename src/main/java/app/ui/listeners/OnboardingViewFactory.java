/*
 * Supplies a ViewSwitcher with a new TextView, built on the onboarding activity as its context and
 * given a fixed gravity, each time makeView is called.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cyber.ru.activities.OnboardingActivity;


import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewFactory
        implements ViewSwitcher.ViewFactory {
    public final OnboardingActivity activity;

    public OnboardingViewFactory(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final View makeView() {
        OnboardingActivity onboardingActivity = this.activity;

        Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
        // A ViewSwitcher asks for one view per child, so each call must return a new instance.
        TextView textView = new TextView(onboardingActivity);
        textView.setGravity(8388613);
        return textView;
    }

}
