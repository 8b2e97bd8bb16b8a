/*
 * Click handler for the match preview screen with two actions picked by type, both reading the
 * activity's seriesModel. Type 0 opens the second team's profile and logs a to_profile_team event
 * with that team's id. Any other type opens the tournament grid screen, passing the series'
 * tournamentOldTagId as the tournamentId extra. A missing seriesModel or team does not stop either
 * action; the affected value is passed on as null.
 */
package app.ui.listeners;

import android.view.View;

import app.analytics.AppAnalytics;

import cyber.ru.App;
import cyber.ru.activities.NewPreviewActivity;
import cyber.ru.model.NewTeamPreviewModel;
import cyber.ru.series.NewSeriesModel;
import cyber.ru.tournament.TournamentGridActivity;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class TournamentClickListener2 implements View.OnClickListener {
    public final int type;
    public final NewPreviewActivity activity;

    /**
     * The activity comes first and the type second.
     */
    public TournamentClickListener2(NewPreviewActivity newPreviewActivity, int i) {
        this.type = i;
        this.activity = newPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Declared as Object so that one variable can hold either a team id or a boxed int; it
        // stays null when no model is found.
        Object obj = null;
        NewPreviewActivity newPreviewActivity;
        switch (type) {
            case 0:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                NewSeriesModel newSeriesModel = newPreviewActivity.seriesModel;
                newPreviewActivity.openTeamProfile(newSeriesModel != null ? newSeriesModel.secondTeam : null);
                App app = App.instance;
                AppAnalytics analyticsTracker = App.instance.getAnalyticsTracker();
                StringBuilder sb = new StringBuilder();
                newSeriesModel = newPreviewActivity.seriesModel;
                if (newSeriesModel != null) {
                    NewTeamPreviewModel newTeamPreviewModel = newSeriesModel.secondTeam;
                    if (newTeamPreviewModel != null) {
                        obj = newTeamPreviewModel.getId();
                    }
                }
                // A null obj is appended as the text null, so the logged value reads null when the
                // second team is unknown.
                sb.append(obj);
                sb.append("");
                analyticsTracker.logEvent("to_profile_team", sb.toString(), newPreviewActivity.getId());
                return;
            default:
                newPreviewActivity = activity;

                Intrinsics.checkNotNullParameter(newPreviewActivity, "this$0");
                Pair[] pairArr = new Pair[1];
                NewSeriesModel newSeriesModel2 = newPreviewActivity.seriesModel;
                if (newSeriesModel2 != null) {
                    // The int is boxed so that the extra can be null when there is no series
                    // model.
                    obj = Integer.valueOf(newSeriesModel2.tournamentOldTagId);
                }
                pairArr[0] = new Pair("tournamentId", obj);
                AnkoInternals.internalStartActivity(newPreviewActivity, TournamentGridActivity.class, pairArr);
                return;
        }
    }
}
