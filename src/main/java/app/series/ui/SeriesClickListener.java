package app.series.ui;

import android.view.View;

import cyber.ru.App;
import cyber.ru.series.SeriesActivity;
import cyber.ru.series.SeriesActivity$ShareErrorHandler;
import cyber.ru.series.SeriesActivity$ShareViewAction;
import cyber.ru.series.SeriesActivity$ThrowableLogger;
import cyber.ru.series.SeriesModel;

import app.presenter.ActionMapperWrapper;
import app.presenter.ConsumerFunctionWrapper;
import app.presenter.ConsumerMapWrapper;

import app.utils.c0_2;

/**
 * The kind picks the action: 0 closes the stream, 1 opens the first team, any other value shares
 * the series.
 */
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
                h1.p_2.a(activity.getBinding().ltContent, null);
                // In landscape the header comes back; in portrait the tabs are hidden instead.
                if (activity.isLandscape()) {
                    View header = activity.getBinding().ltHeader;
                    header.setVisibility(View.VISIBLE);
                    activity.setHeaderShown(true);
                } else {
                    View tabs = activity.getBinding().tabs;
                    tabs.setVisibility(View.GONE);
                }
                // The web view is paused before its container is hidden.
                activity.getBinding().wvStream.onPause();
                View stream = activity.getBinding().ltStream;
                stream.setVisibility(View.GONE);
                return;
            }
            case 1: {
                SeriesModel model = activity.seriesModel;
                // With no model loaded, openTeam receives null.
                activity.openTeam(model != null ? model.firstTeam : null);
                return;
            }
            default: {
                // The share event is logged on every click, even while the button is disabled.
                App.Companion.getInstance().getAnalytics().logEvent("share", "series", activity.getScreenName());
                if (activity.getBinding().btnShare.isEnabled()) {
                    // The button is disabled before any work starts, so repeat clicks are ignored.
                    // With no model it stays disabled.
                    activity.getBinding().btnShare.setEnabled(false);
                    SeriesModel model = activity.seriesModel;
                    if (model != null) {
                        App.Companion.getInstance().getAnalytics().logEvent("game/share", String.valueOf(model.id), activity.getScreenName());
                        SeriesViewCallable viewFactory = new SeriesViewCallable(model, activity);
                        // The share view comes from SeriesViewCallable on the scheduler in a_2.b,
                        // and the result is delivered on the main thread.
                        io.reactivex.internal.operators.single.n_2 subscribed = c0_2.i(new io.reactivex.internal.operators.single.j_2<>(viewFactory),
                                activity).d(io.reactivex.schedulers.a_2.b);
                        io.reactivex.android.schedulers.c_2 mainThread = io.reactivex.android.schedulers.a_2.a();
                        io.reactivex.internal.operators.single.l_2 observed = new io.reactivex.internal.operators.single.l_2<>(subscribed,
                                mainThread);
                        SeriesActivity$ShareErrorHandler errorHandler = new SeriesActivity$ShareErrorHandler(activity);
                        ConsumerFunctionWrapper errorWrapper = new ConsumerFunctionWrapper(errorHandler, 23);
                        // The error handler is attached before subscribing, so it runs ahead of
                        // the error consumer passed to subscribe.
                        io.reactivex.r_2 single = new io.reactivex.internal.operators.single.d<>(observed, errorWrapper);
                        SeriesActivity$ShareViewAction viewAction = new SeriesActivity$ShareViewAction(activity);
                        ConsumerMapWrapper successWrapper = new ConsumerMapWrapper(viewAction, 15);
                        SeriesActivity$ThrowableLogger throwableLogger = SeriesActivity$ThrowableLogger.INSTANCE;
                        single.subscribe(successWrapper, new ActionMapperWrapper(throwableLogger, 27));
                    }
                }
                return;
            }
        }
    }
}
