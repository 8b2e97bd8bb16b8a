/*
 * Groups references to a header's views under a StatusLayout root: an app bar, a header layout,
 * three images and three texts. Only the constructor fills it, storing whatever views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import cyber.ru.ui.widget.CustomImageView;
import cyber.ru.ui.widget.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    public final StatusLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView topImage;

    public final ImageView secondaryImage;

    public final CustomImageView coverImage;

    public final ConstraintLayout headerLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Arguments are stored unchecked, so a null passed in stays null in the matching field;
     * getRoot returns the StatusLayout given first.
     */
    public ProfileHeaderBinding(StatusLayout rootView, AppBarLayout appBar,
                                ImageView topImage, ImageView secondaryImage,
                                CustomImageView coverImage, ConstraintLayout headerLayout,
                                TextView firstText, TextView secondText,
                                TextView thirdText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.topImage = topImage;
        this.secondaryImage = secondaryImage;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
