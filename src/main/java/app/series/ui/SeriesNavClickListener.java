/*
 * Handles navigation clicks on a series screen by kind: 0 goes back, 1 opens the tournament
 * bracket, 2 moves to the chat, and any other kind reloads the series through the presenter.
 */
package app.series.ui;

import android.view.View;

import cyber.ru.App;
import cyber.ru.series.SeriesActivity;
import cyber.ru.series.SeriesModel;
import cyber.ru.tournament.TournamentGridActivity;

public final class SeriesNavClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesActivity activity;

    public SeriesNavClickListener(SeriesActivity seriesActivity, int i) {
        this.kind = i;
        this.activity = seriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                App.Companion.getInstance().getAnalytics().logEvent("to_bracket", "match", activity.getScreenName());
                kotlin.Pair[] params = new kotlin.Pair[1];
                SeriesModel model = activity.seriesModel;
                // The bracket screen gets the model's int tournamentId boxed, or null before any
                // model has loaded.
                Integer tournamentId = model != null ? Integer.valueOf(model.tournamentId) : null;
                Class<TournamentGridActivity> target = TournamentGridActivity.class;
                params[0] = new kotlin.Pair<>("tournamentId", tournamentId);
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, target, params);
                return;
            }
            case 2: {
                SeriesModel model = activity.seriesModel;
                // Without a loaded model the chat click does nothing, not even logging.
                if (model != null) {
                    int seriesId = model.id;
                    // The transition listener takes the series id and is attached to the animator
                    // factory before the fab and header are hidden.
                    activity.getAnimatorFactory().addListener(new SeriesTransitionListener(activity, seriesId));
                    activity.setChatFabVisible(false);
                    View header = activity.getBinding().ltHeader;
                    header.setVisibility(View.GONE);
                    // The header flag is set along with the view, so the activity's state matches
                    // the screen.
                    activity.setHeaderShown(false);
                    App.Companion.getInstance().getAnalytics().logEvent("to_chat", "fab", activity.getScreenName());
                }
                return;
            }
            default: {
                // Reset the state view and load the series again
                activity.getBinding().stateView.resetState();
                activity.getBinding().stateView.showProgress();
                // The reload reads the id from the loaded model. If none has loaded, only the
                // id the screen was opened with (its "id" extra) is there to load.
                SeriesModel model = activity.seriesModel;
                if (model != null) {
                    // A loaded model takes priority over the intent extra, so the reload uses the
                    // id of what is on screen.
                    activity.getPresenter().loadSeries(model.id);
                } else {
                    // getIntExtra falls back to -1, so a screen opened without an "id" extra
                    // requests series -1.
                    activity.getPresenter().loadSeries(activity.getIntent().getIntExtra("id", -1));
                }
                return;
            }
        }
    }
}
