/*
 * Handles three click kinds on a new-series screen: 0 closes the stream, 1 opens the first team,
 * and any other kind builds and shares a view of the series. The share path runs an RxJava Single
 * whose view comes from an IndexedCallable, and its outcome goes to handlers nested in
 * NewSeriesActivity.
 */
package app.series.ui;

import android.view.View;

import cyber.ru.series.IndexedCallable;

import cyber.ru.App;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.NewSeriesModel;

import app.ui.RxAdapter;

import app.utils.AppUtils;

public final class NewSeriesClickListener implements View.OnClickListener {
    public final int kind;
    public final NewSeriesActivity activity;

    public NewSeriesClickListener(NewSeriesActivity newSeriesActivity, int i) {
        this.kind = i;
        this.activity = newSeriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewSeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Close the stream and bring back the header or hide the tabs
                androidx.transition.TransitionManager.beginDelayedTransition(activity.getBinding().ltContent, null);
                // In portrait the header returns and is recorded as shown; in landscape the tabs
                // are hidden instead.
                if (!activity.isLandscape()) {
                    View header = activity.getBinding().ltHeader;
                    header.setVisibility(View.VISIBLE);
                    activity.setHeaderShown(true);
                } else {
                    View tabs = activity.getBinding().tabs;
                    tabs.setVisibility(View.GONE);
                }
                // The web view is paused before its layout is hidden, so the stream's work stops
                // once it is out of sight.
                activity.getBinding().wvStream.onPause();
                View stream = activity.getBinding().ltStream;
                stream.setVisibility(View.GONE);
                return;
            }
            case 1: {
                NewSeriesModel model = activity.seriesModel;
                activity.openTeam(model != null ? model.firstTeam : null);
                return;
            }
            default: {
                // The share event is logged on every click, even when the button is already
                // disabled.
                App.Companion.getInstance().getAnalytics().logEvent("share", "series", activity.getScreenName());
                if (activity.getBinding().btnShare.isEnabled()) {
                    // The button is disabled first, so further clicks skip the share while it
                    // stays disabled and one click starts at most one chain.
                    activity.getBinding().btnShare.setEnabled(false);
                    NewSeriesModel model = activity.seriesModel;
                    if (model != null) {
                        App.Companion.getInstance().getAnalytics().logEvent("game/share", model.id.toString(), activity.getScreenName());
                        IndexedCallable viewFactory = new IndexedCallable(3, model, activity);
                        // The share view comes from the callable on the io scheduler, and
                        // the result is delivered on the main thread.
                        io.reactivex.Single subscribed = AppUtils.bindTransformer(io.reactivex.Single.fromCallable(viewFactory),
                                activity).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        io.reactivex.Single observed = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribed,
                                mainThread);
                        NewSeriesActivity.OnShareWithError errorHandler = new NewSeriesActivity.OnShareWithError(activity);
                        RxAdapter errorWrapper = new RxAdapter(errorHandler, 26);
                        // The error hook sits after observeOn, so the error handler runs on the
                        // main thread, before the ErrorLogger given to subscribe.
                        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleDoOnError<>(observed, errorWrapper);
                        NewSeriesActivity.ShareClickListener viewAction = new NewSeriesActivity.ShareClickListener(activity);
                        RxAdapter successWrapper = new RxAdapter(viewAction, 21);
                        NewSeriesActivity.ErrorLogger throwableLogger = NewSeriesActivity.ErrorLogger.INSTANCE;
                        // Nothing runs until this subscribe call; a success goes to
                        // ShareClickListener.
                        single.subscribe(successWrapper, new RxAdapter(throwableLogger, 14));
                    }
                }
                return;
            }
        }
    }
}
