package app.series.ui;

import android.view.View;

import callables.IndexedCallable;

import cyber.ru.App;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.NewSeriesActivity$ShareErrorHandler;
import cyber.ru.series.NewSeriesActivity$ShareViewAction;
import cyber.ru.series.NewSeriesActivity$ThrowableLogger;
import cyber.ru.series.NewSeriesModel;

import app.presenter.ActionMapperWrapper;
import app.presenter.ConsumerFunctionWrapper;
import app.presenter.ConsumerMapWrapper;

import app.utils.c0_2;

/**
 * The kind picks the action: 0 closes the stream, 1 opens the first team, any other value shares
 * the series.
 */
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
                h1.p_2.a(activity.getBinding().ltContent, null);
                // In portrait the header comes back; in landscape the tabs are hidden instead.
                if (!activity.isLandscape()) {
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
                NewSeriesModel model = activity.seriesModel;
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
                    NewSeriesModel model = activity.seriesModel;
                    if (model != null) {
                        // The series id is logged as the event label, so model.id must be non-null
                        // here.
                        App.Companion.getInstance().getAnalytics().logEvent("game/share", model.id.toString(), activity.getScreenName());
                        IndexedCallable viewFactory = new IndexedCallable(3, model, activity);
                        // The share view comes from the callable on the scheduler in a_2.b, and
                        // the result is delivered on the main thread.
                        io.reactivex.internal.operators.single.n_2 subscribed = c0_2.i(new io.reactivex.internal.operators.single.j_2<>(viewFactory),
                                activity).d(io.reactivex.schedulers.a_2.b);
                        io.reactivex.android.schedulers.c_2 mainThread = io.reactivex.android.schedulers.a_2.a();
                        io.reactivex.internal.operators.single.l_2 observed = new io.reactivex.internal.operators.single.l_2<>(subscribed,
                                mainThread);
                        NewSeriesActivity$ShareErrorHandler errorHandler = new NewSeriesActivity$ShareErrorHandler(activity);
                        ActionMapperWrapper errorWrapper = new ActionMapperWrapper(errorHandler, 26);
                        // The error handler is attached before subscribing, so it runs ahead of
                        // the error consumer passed to subscribe.
                        io.reactivex.r_2 single = new io.reactivex.internal.operators.single.d<>(observed, errorWrapper);
                        NewSeriesActivity$ShareViewAction viewAction = new NewSeriesActivity$ShareViewAction(activity);
                        ConsumerFunctionWrapper successWrapper = new ConsumerFunctionWrapper(viewAction, 21);
                        NewSeriesActivity$ThrowableLogger throwableLogger = NewSeriesActivity$ThrowableLogger.INSTANCE;
                        single.subscribe(successWrapper, new ConsumerMapWrapper(throwableLogger, 14));
                    }
                }
                return;
            }
        }
    }
}
