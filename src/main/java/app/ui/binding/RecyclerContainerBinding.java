/*
 * Pairs a FrameLayout root with a RecyclerView. The constructor stores both as given, and getRoot
 * exposes only the FrameLayout, so the list is reachable only through recyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(
            FrameLayout rootView,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
