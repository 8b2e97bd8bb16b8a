/*
 * Handles clicks on the tournament screen: kind 0 goes back, and any other kind reloads team stats
 * for the current tournament and tag ids.
 */
package app.ui.listeners;

import android.view.View;

import cyber.ru.activities.TournamentActivity;

import app.presenter.LeaguePresenter;

public final class TournamentClickListener implements View.OnClickListener {
    public final int kind;

    public TournamentClickListener(TournamentActivity tournamentActivity, int i) {
        this.kind = i;
        this.activity = tournamentActivity;
    }

    public final TournamentActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeaguePresenter leaguePresenter;
        int i = this.kind;
        TournamentActivity this$0 = this.activity;
        switch (i) {
            case 0:
                this$0.onBackPressed();
                return;
            default:
                leaguePresenter = this$0.presenter9;
                // If presenter9 has not been set the click is ignored; the ids are read from the
                // activity at click time, so later changes to them are picked up.
                if (leaguePresenter != null) {
                    leaguePresenter.loadTeamStats(this$0.tournamentId, this$0.tagId);
                    return;
                }
                return;
        }
    }
}
