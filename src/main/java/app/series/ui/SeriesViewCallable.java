/*
 * Builds a share view for a series when called: it inflates the live or the regular share layout,
 * and ShareViewBinder fills it from the model and the two team logos now shown in the activity.
 * The result is the inflated root FrameLayout.
 */
package app.series.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cyber.ru.series.SeriesActivity;
import cyber.ru.series.SeriesModel;

import app.ui.binding.LiveShareBinding;
import databinding.SeriesShareBinding;

import java.util.concurrent.Callable;

import sharing.ShareViewBinder;

public final class SeriesViewCallable implements Callable {
    public final SeriesActivity activity;
    public final SeriesModel seriesModel;

    public SeriesViewCallable(SeriesModel seriesModel, SeriesActivity seriesActivity) {
        this.seriesModel = seriesModel;
        this.activity = seriesActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The model must not be null, since isLive is called on it first; SeriesClickListener
        // checks this before building the callable.
        SeriesModel seriesModel = this.seriesModel;
        SeriesActivity activity = this.activity;
        FrameLayout root;
        // Inflates the share view that matches the series state and fills it with both team logos
        if (seriesModel.isLive()) {
            // The logos come from the activity's imgTeam1 and imgTeam2 image views, not from the
            // model.
            Drawable firstLogo = activity.getBinding().imgTeam1.getDrawable();
            Drawable secondLogo = activity.getBinding().imgTeam2.getDrawable();
            LiveShareBinding binding = LiveShareBinding.inflate(LayoutInflater.from(activity));
            new ShareViewBinder(binding).bind(seriesModel, firstLogo, secondLogo);
            root = binding.rootView;
        } else {
            Drawable firstLogo = activity.getBinding().imgTeam1.getDrawable();
            Drawable secondLogo = activity.getBinding().imgTeam2.getDrawable();
            SeriesShareBinding binding = SeriesShareBinding.inflate(LayoutInflater.from(activity));
            new ShareViewBinder(binding).bind(seriesModel, firstLogo, secondLogo);
            root = binding.root;
        }
        return root;
    }
}
