package app.ui.listeners;

import android.view.View;

/**
 * Every instance behaves the same, whatever kind it was built with.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public final int kind;

    public PlaceholderClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are consumed without any action, whatever the kind.
    }
}
