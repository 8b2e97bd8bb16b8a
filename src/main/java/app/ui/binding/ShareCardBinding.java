/*
 * Serves both the player and the team share layouts, each inflated by its own factory. Each
 * factory looks up four children, keeps the image and one name text, and stamps a variant number.
 * The root is stored as a general ViewGroup and the text as Object, so reading content as a
 * TextView needs a cast. getRoot switches on variant, and the factories only ever produce 0 or 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class ShareCardBinding implements ViewBinding {
  // 0 for the player share layout, 1 for the team share layout
  public final int variant;

  public final ViewGroup rootView;

  public final View image;

  /**
   * The name text: txtPlayer for variant 0, txtTeam for variant 1.
   */
  public final Object content;

  /**
   * variant is stored unchecked; any value other than 0 or 1 sends getRoot to its default branch.
   */
  public ShareCardBinding(FrameLayout rootView, ImageView image, TextView text, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.content = text;
  }

  /**
   * The constructor only accepts a FrameLayout root, so this cast succeeds for every instance
   * built through it.
   */
  public FrameLayout getContainer() {
    return (FrameLayout) rootView;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return getContainer();
      case 1:
        return getContainer();
      default:
        return (LinearLayout) rootView;
    }
  }

  public static ShareCardBinding inflatePlayer(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_share_player, null, false);
    int id;
    missingId: {
      id = R.id.imgPlayer;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // textView and txtApp must be present for inflation to succeed, but neither is kept.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtApp;
      TextView txtApp = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtApp == null) {
        break missingId;
      }

      id = R.id.txtPlayer;
      TextView txtPlayer = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtPlayer == null) {
        break missingId;
      }

      // Variant 0 marks the player layout, and txtPlayer rather than textView becomes content.
      return new ShareCardBinding((FrameLayout) root, image, txtPlayer, 0);
    }
    // id names the first absent child, e.g. R.id.txtApp when the image and textView were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShareCardBinding inflateTeam(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_share_team, null, false);
    int id;
    missingId: {
      id = R.id.imgTeam;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // textView and textView2 are only checked for presence; txtTeam is the text that is kept.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtTeam;
      TextView txtTeam = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtTeam == null) {
        break missingId;
      }

      // Variant 1 marks the team layout.
      return new ShareCardBinding((FrameLayout) root, image, txtTeam, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
