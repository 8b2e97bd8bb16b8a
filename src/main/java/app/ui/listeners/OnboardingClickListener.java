/*
 * Click handler with three unrelated uses picked by type, each casting the same three Object
 * fields differently. Type 0 is an onboarding back button, type 1 a ChildViewHolder click, and any
 * other type the feedback button of a rating dialog. On the last onboarding page the back button
 * first unwinds the intro slide's child fragment back stack, and steps the pager back only once
 * that stack is empty. The row click passes the row's series to one of two callbacks, depending on
 * whether the row is a preview.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;

import calendar.child.ChildModel;
import calendar.child.ChildViewHolder;

import cyber.ru.App;
import cyber.ru.activities.OnboardingActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.model.RateModel;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int type;
    /**
     * A ViewPager, a ChildViewHolder or a RateModel, depending on type.
     */
    public final Object pager;
    /**
     * A TabPagerAdapter, the preview callback or the feedback Function0, depending on type.
     */
    public final Object adapter;
    /**
     * An OnboardingActivity, the series callback or a MaterialDialog, depending on type.
     */
    public final Object item;

    /**
     * Here the type comes first, unlike the other listeners in this package.
     */
    public OnboardingClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.pager = obj;
        this.adapter = obj2;
        this.item = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ViewPager viewPager = (ViewPager) pager;
                TabPagerAdapter pagerAdapter = (TabPagerAdapter) adapter;
                OnboardingActivity onboardingActivity = (OnboardingActivity) item;

                Intrinsics.checkNotNullParameter(viewPager, "$pager");
                Intrinsics.checkNotNullParameter(pagerAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                // Example: with 4 pages, on page 3 and with two entries on the intro slide's back
                // stack, two clicks pop those entries and a third click moves to page 2.
                if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                    if (onboardingActivity.getIntroSlide().getChildFragmentManager().getBackStackEntryCount() > 0) {
                        FragmentManager fragmentManager = onboardingActivity.getIntroSlide().getChildFragmentManager();
                        fragmentManager.popBackStack();
                        return;
                    }
                }
                // On page 0 this asks for item -1, which ViewPager clamps to the first page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            }
            case 1: {
                ChildViewHolder childViewHolder = (ChildViewHolder) pager;
                Function1 function1 = (Function1) adapter;
                Function1 function12 = (Function1) item;

                Intrinsics.checkNotNullParameter(childViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$previewClickListener");
                Intrinsics.checkNotNullParameter(function12, "$seriesClickListener");
                // If the holder was never bound, item is null and the branch throws
                // UninitializedPropertyAccessException instead of invoking either callback.
                ChildModel childModel = childViewHolder.item;
                if (childModel != null) {
                    // Both callbacks receive the same childModel.series; only isPreview decides
                    // which one runs.
                    if (!childModel.isPreview) {
                        function12.invoke(childModel.series);
                        return;
                    } else {
                        function1.invoke(childModel.series);
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            default: {
                RateModel rateModel = (RateModel) pager;
                Function0 function0 = (Function0) adapter;
                MaterialDialog modalDialog = (MaterialDialog) item;
                Intrinsics.checkNotNullParameter(rateModel, "$model");
                Intrinsics.checkNotNullParameter(function0, "$openFeedback");
                Intrinsics.checkNotNullParameter(modalDialog, "$this_show");
                // The flag is set before setRate, so the model that is stored already records the
                // feedback.
                rateModel.hasFeedback = true;
                App app = App.instance;
                app.setRate(rateModel);
                function0.invoke();
                // The dialog closes only after the feedback callback has returned.
                modalDialog.dismiss();
                return;
            }
        }
    }
}
