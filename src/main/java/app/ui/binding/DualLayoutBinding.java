/*
 * Pairs a ConstraintLayout root with a second ConstraintLayout. The public constructor stores both
 * views without checks, and getRoot hands back only the root, as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout secondLayout;

    public DualLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout secondLayout
    ) {
        this.rootView = rootView;
        this.secondLayout = secondLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
