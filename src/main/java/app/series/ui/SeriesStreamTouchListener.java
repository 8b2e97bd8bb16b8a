/*
 * Toggles the stream's close button, and its more button when streams exist, each time the stream
 * web view receives a touch down.
 */
package app.series.ui;

import android.view.MotionEvent;
import android.view.View;

import cyber.ru.series.SeriesActivity;

import ru.cyber.R;

public final class SeriesStreamTouchListener implements View.OnTouchListener {
    public final SeriesActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SeriesActivity activity = this.activity;
        // A touch on the stream toggles its controls
        if (view != null && view.getId() == R.id.wvStream
                && motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View closeButton = activity.getBinding().imgStreamClose;
            // The new state is flipped from the close button's current one: visible becomes gone,
            // and anything else becomes visible.
            boolean show = closeButton.getVisibility() != View.VISIBLE;
            activity.getBinding().imgStreamClose.setVisibility(show ? View.VISIBLE : View.GONE);
            if (activity.hasStreams()) {
                View moreButton = activity.getBinding().imgStreamMore;
                moreButton.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
        // Returning false leaves the touch unconsumed, so the web view still handles it.
        return false;
    }

    public SeriesStreamTouchListener(SeriesActivity activity) {
        this.activity = activity;
    }
}
