package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import k1.a_2;

/**
 * The root is firstImage itself. An ImageView has no children, so secondImage lies outside the
 * root.
 */
public final class ImagePairBinding implements a_2 {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public ImagePairBinding(ImageView firstImage, ImageView secondImage) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  public View getRoot() {
    return firstImage;
  }
}
