/*
 * Click handler that only reads NewTournamentActivity.properties and discards it, so a click has
 * no visible effect.
 */
package app.ui.listeners;

import android.view.View;

import cyber.ru.activities.NewTournamentActivity;

import kotlin.reflect.KProperty;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        KProperty[] kPropertyArr = NewTournamentActivity.properties;
    }
}
