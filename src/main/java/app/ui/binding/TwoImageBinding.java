/*
 * Holds two ImageViews, and the root is itself an ImageView. The constructor stores both
 * unchecked, and getRoot returns only the root, so secondImage is reachable through its field
 * alone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView secondImage;

    public TwoImageBinding(
            ImageView rootView,
            ImageView secondImage
    ) {
        this.rootView = rootView;
        this.secondImage = secondImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
