/*
 * Returning true marks each touch as handled, so the view's own default touch handling is skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    // Consumes every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
