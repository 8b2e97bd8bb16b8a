/*
 * Holds two TextViews, and the root is itself one of them. getRoot returns that root, the other
 * view is reachable only through secondText, and the constructor checks neither.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView secondText;

    public TwoTextBinding(
            TextView rootView,
            TextView secondText
    ) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
