/*
 * Handles two clicks on a PlayerActivity, picked by kind. Kind 0 goes back through onBackPressed.
 * Any other kind asks the activity's PlayerPresenter to load players for the current player's id
 * and tag id.
 */
package app.ui.listeners;

import android.view.View;

import app.presenter.PlayerPresenter;
import cyber.ru.activities.PlayerActivity;
import cyber.ru.model.PlayerModel;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int kind) {
        this.kind = kind;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                playerActivity.onBackPressed();
                return;
            default:
                PlayerActivity playerActivity2 = this.activity;
                PlayerModel playerModel = playerActivity2.getPlayer();
                // With no player loaded the click does nothing; a loaded player with no presenter
                // throws UninitializedPropertyAccessException instead.
                if (playerModel != null) {
                    PlayerPresenter presenter = playerActivity2.getPlayerPresenter();
                    if (presenter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                        throw null;
                    }
                    presenter.loadPlayers(playerModel.getId(), playerModel.getTagId());
                    return;
                }
                return;
        }
    }
}
