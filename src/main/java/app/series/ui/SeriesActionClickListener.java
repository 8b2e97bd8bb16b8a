/*
 * Handles clicks on a series screen by kind: 0 shows the stream, 1 toggles the series as a
 * favorite, 2 opens the second team, and any other kind shows the stream unless it is already
 * visible and no streams exist.
 */
package app.series.ui;

import android.view.View;
import android.widget.ImageView;

import cyber.ru.series.SeriesActivity;
import cyber.ru.series.SeriesModel;

public final class SeriesActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesActivity activity;

    public SeriesActionClickListener(SeriesActivity seriesActivity, int i) {
        this.kind = i;
        this.activity = seriesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.showStream();
                return;
            case 1: {
                ImageView favorites = activity.getBinding().imgFavorites;
                SeriesModel model = activity.seriesModel;
                // toggleFavorite receives the type "game", the favorites image, and the model's
                // int id boxed, or null when no model is loaded.
                activity.toggleFavorite("game", favorites, model != null ? Integer.valueOf(model.id) : null, null, true);
                return;
            }
            case 2: {
                SeriesModel model = activity.seriesModel;
                // Null goes to openTeam when no model is loaded.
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
                activity.showStream();
                return;
            }
        }
    }
}
