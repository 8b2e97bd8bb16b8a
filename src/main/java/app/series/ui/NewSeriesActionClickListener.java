/*
 * Routes clicks on a new-series screen by kind code: 0 always shows the stream, 1 opens the second
 * team, and any other kind shows the stream unless it is already visible and the activity has no
 * streams.
 */
package app.series.ui;

import android.view.View;

import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.NewSeriesModel;

public final class NewSeriesActionClickListener implements View.OnClickListener {
    public final int kind;
    public final NewSeriesActivity activity;

    public NewSeriesActionClickListener(NewSeriesActivity newSeriesActivity, int i) {
        this.kind = i;
        this.activity = newSeriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewSeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.showStream();
                return;
            case 1: {
                NewSeriesModel model = activity.seriesModel;
                // With no series loaded yet, openTeam receives null.
                activity.openTeam(model != null ? model.secondTeam : null);
                return;
            }
            default: {
                // Without streams, an already visible stream stays as it is
                if (!activity.hasStreams()) {
                    View stream = activity.getBinding().ltStream;
                    if (stream.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
                // Reached when streams exist or the stream is hidden.
                activity.showStream();
                return;
            }
        }
    }
}
