/*
 * Reveals a spoiler on click. It hides the clicked view, marks the position as revealed, logs a
 * "to_result" analytics event, and emits an Index for that position on the app's default service.
 */
package app.common;

import android.content.Context;
import android.view.View;

import app.analytics.AppAnalytics;
import cyber.ru.App;
import cyber.ru.activities.ThemedActivity;
import cyber.ru.ui.widget.CustomImageView;
import metrics.Index;

public final class SpoilerClickListener implements View.OnClickListener {
    public final int position;
    public final String analyticsValue;
    public final View spoiler;

    public SpoilerClickListener(int n, CustomImageView view, String analyticsValue) {
        this.position = n;
        this.analyticsValue = analyticsValue;
        this.spoiler = view;
    }

    @Override
    public final void onClick(View view) {
        int n = this.position;
        String s = this.analyticsValue;
        View spoilerView = this.spoiler;
        // The clicked view is the one hidden; the stored spoiler view is used only to find the
        // activity.
        view.setVisibility(8);// GONE
        Spoilers.markRevealed(n);
        AppAnalytics eventProducer = App.instance.getAnalyticsTracker();
        Context context = spoilerView.getContext();
        // Any context that is not a ThemedActivity gives a null activity id in the logged event.
        if (!(context instanceof ThemedActivity)) {
            context = null;
        }
        ThemedActivity activity = (ThemedActivity) context;
        eventProducer.logEvent("to_result", s, activity != null ? activity.getId() : null);
        App.instance.getDefaultService().emit(new Index(n));
    }
}
