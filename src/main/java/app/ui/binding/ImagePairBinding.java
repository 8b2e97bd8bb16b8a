/*
 * Holds two image views as a view binding and reports the first as the root, so secondImage is
 * never returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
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
