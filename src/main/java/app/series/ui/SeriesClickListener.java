/*
 * Handles three click kinds on a series screen: 0 closes the stream, 1 opens the first team, and
 * any other kind shares a rendered view of the series. The share path builds its view with
 * SeriesViewCallable and routes the outcome to handlers nested in SeriesActivity. It follows the
 * same steps as the new-series listener, but with an int series id and no io scheduler.
 */
package app.series.ui;

import android.view.View;

import cyber.ru.App;
import cyber.ru.series.SeriesActivity;
import cyber.ru.series.SeriesModel;

import app.presenter.ThrowableLogger;
import app.ui.RxAdapter;

import app.utils.AppUtils;

public final class SeriesClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesActivity activity;

    public SeriesClickListener(SeriesActivity seriesActivity, int i) {
        this.kind = i;
        this.activity = seriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Close the stream and bring back the header or hide the tabs
                androidx.transition.TransitionManager.beginDelayedTransition(activity.getBinding().ltContent, null);
                // Here landscape brings back the header and marks it shown, while portrait hides
                // the tabs.
                if (activity.isLandscape()) {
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
                SeriesModel model = activity.seriesModel;
                activity.openTeam(model != null ? model.firstTeam : null);
                return;
            }
            default: {
                // Logged on every click, whether or not the share then goes ahead.
                App.Companion.getInstance().getAnalytics().logEvent("share", "series", activity.getScreenName());
                if (activity.getBinding().btnShare.isEnabled()) {
                    // The button is disabled before anything else, so repeat clicks skip the share
                    // while a chain may still be running.
                    activity.getBinding().btnShare.setEnabled(false);
                    SeriesModel model = activity.seriesModel;
                    if (model != null) {
                        App.Companion.getInstance().getAnalytics().logEvent("game/share", String.valueOf(model.id), activity.getScreenName());
                        SeriesViewCallable viewFactory = new SeriesViewCallable(model, activity);
                        // The share view comes from SeriesViewCallable on the main thread (it reads the header's logos),
                        // and the result is delivered on the main thread.
                        io.reactivex.Single subscribed = AppUtils.bindTransformer(io.reactivex.Single.fromCallable(viewFactory),
                                activity);
                        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        io.reactivex.Single observed = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribed,
                                mainThread);
                        SeriesActivity.ShareErrorHandler errorHandler = new SeriesActivity.ShareErrorHandler(activity);
                        RxAdapter errorWrapper = new RxAdapter(errorHandler, 23);
                        // Because it is placed after observeOn, the error hook runs the error
                        // handler on the main thread before ThrowableLogger gets the error.
                        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleDoOnError<>(observed, errorWrapper);
                        SeriesActivity.ShareViewAction viewAction = new SeriesActivity.ShareViewAction(activity);
                        RxAdapter successWrapper = new RxAdapter(viewAction, 15);
                        ThrowableLogger throwableLogger = new ThrowableLogger();
                        // The Single is cold, so the view is built only once this subscribe runs;
                        // each share makes a fresh ThrowableLogger.
                        single.subscribe(successWrapper, new RxAdapter(throwableLogger, 27));
                    }
                }
                return;
            }
        }
    }
}
