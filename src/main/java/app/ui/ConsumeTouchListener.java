package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event so nothing below the view receives it.
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN also claims the rest of the gesture.
        return true;
    }
}
