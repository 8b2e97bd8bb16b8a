/*
 * Handles navigation clicks on a new-series screen by kind: 0 goes back, 1 opens the tournament
 * bracket, 2 moves to the chat, and any other kind retries loading the series.
 */
package app.series.ui;

import android.view.View;

import cyber.ru.App;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.NewSeriesModel;
import cyber.ru.tournament.TournamentGridActivity;

public final class NewSeriesNavClickListener implements View.OnClickListener {
    public final int kind;
    public final NewSeriesActivity activity;

    public NewSeriesNavClickListener(NewSeriesActivity newSeriesActivity, int i) {
        this.kind = i;
        this.activity = newSeriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewSeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                App.Companion.getInstance().getAnalytics().logEvent("to_bracket", "match", activity.getScreenName());
                kotlin.Pair[] params = new kotlin.Pair[1];
                NewSeriesModel model = activity.seriesModel;
                // Without a loaded model the extra is a null tournamentId; otherwise it is the
                // model's tournamentOldTagId.
                Integer tournamentId = model != null ? Integer.valueOf(model.tournamentOldTagId) : null;
                Class<TournamentGridActivity> target = TournamentGridActivity.class;
                params[0] = new kotlin.Pair<>("tournamentId", tournamentId);
                // Anko starts TournamentGridActivity with the pair placed as an intent extra.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, target, params);
                return;
            }
            case 2: {
                NewSeriesModel model = activity.seriesModel;
                // Without a loaded model the chat click does nothing, not even logging.
                if (model != null) {
                    String seriesId = model.id;
                    String game = model.chatId;
                    // The listener carries the series id and chatId and joins the activity's
                    // transition set before the fab and header are hidden.
                    activity.getTransitionSet().addListener(new NewSeriesTransitionListener(activity, seriesId, game));
                    activity.setChatFabVisible(false);
                    View header = activity.getBinding().ltHeader;
                    header.setVisibility(View.GONE);
                    // The header flag is set along with the view, so the activity's state matches
                    // what is on screen.
                    activity.setHeaderShown(false);
                    App.Companion.getInstance().getAnalytics().logEvent("to_chat", "fab", activity.getScreenName());
                }
                return;
            }
            default: {
                // Reset the state view and load the series again
                activity.getBinding().stateView.resetState();
                activity.getBinding().stateView.showProgress();
                String seriesId = activity.seriesId;
                // If seriesId is null, the progress stays shown and no load starts.
                if (seriesId != null) {
                    activity.getSeriesPresenter().loadNewSeries(seriesId);
                }
                return;
            }
        }
    }
}
