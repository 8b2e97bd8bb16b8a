/*
 * Wraps a toolbar-style root view whose concrete class is selected by layoutType; bind produces
 * the Toolbar variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    // 0: the root is a TextView; any other value: the root is a Toolbar
    public final int layoutType;

    public final View primaryView;

    public final View secondaryView;

    public ToolbarBinding(View primaryView, View secondaryView, int layoutType) {
        this.layoutType = layoutType;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final View getRoot() {
        // The casts only check the view's class at runtime; a primaryView that does not match
        // layoutType throws ClassCastException.
        switch (layoutType) {
            default:
                return (Toolbar) primaryView;
            case 0:
                return (TextView) primaryView;
        }
    }

    public static ToolbarBinding bind(View rootView) {
        // Passes the Toolbar as both views with layoutType 1, so getRoot takes the default branch.
        Toolbar toolbarView = (Toolbar) rootView;
        return new ToolbarBinding(toolbarView, toolbarView, 1);
    }
}
