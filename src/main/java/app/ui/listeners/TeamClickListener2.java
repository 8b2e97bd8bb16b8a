/*
 * Routes two kinds of click on the team screen: kind 0 logs a to_circuit event and opens
 * RatingActivity, and any other kind reloads the team data through the activity's presenter.
 */
package app.ui.listeners;

import android.view.View;

import cyber.ru.App;
import cyber.ru.activities.TeamActivity;
import cyber.ru.rating.RatingActivity;

import app.presenter.TeamPresenter;
import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class TeamClickListener2 implements View.OnClickListener {
    public final int kind;

    public TeamClickListener2(TeamActivity teamActivity, int i) {
        this.kind = i;
        this.activity = teamActivity;
    }

    public final TeamActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TeamPresenter teamPresenter;
        int i = this.kind;
        TeamActivity this$0 = this.activity;
        switch (i) {
            case 0:
                App.Companion.getInstance().getAnalyticsTracker().logEvent("to_circuit", "team", this$0.getId());
                // The empty Pair array starts the rating screen with no extras.
                AnkoInternals.internalStartActivity(this$0, RatingActivity.class, new Pair[0]);
                return;
            default:
                teamPresenter = this$0.getPresenter8();
                // A null presenter makes the click do nothing; otherwise the team and tag ids are
                // read from the activity at click time.
                if (teamPresenter != null) {
                    teamPresenter.loadTeams(this$0.getTeamId(), this$0.getTagId());
                    return;
                }
                return;
        }
    }
}
