/*
 * Wraps an already built OddLineBinding in an outer ConstraintLayout. The constructor stores both
 * unchecked, and getRoot returns the outer root rather than the odds row's own root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OddLineContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final OddLineBinding oddLine;

    public OddLineContainerBinding(
            ConstraintLayout rootView,
            OddLineBinding oddLine
    ) {
        this.rootView = rootView;
        this.oddLine = oddLine;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
