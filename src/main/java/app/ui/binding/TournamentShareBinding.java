/*
 * Binds either a tournament share card or a scroll layout with an action button; which constructor
 * runs decides this and sets variant. Only the tournament layout is inflated here: inflate checks
 * four children and keeps the image and the tournament name text. tournamentText is typed as View
 * because it holds a TextView in one variant and a FloatingActionButton in the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class TournamentShareBinding implements ViewBinding {
  // 0: scroll layout with an action button, 1: tournament share layout
  public final int variant;

  public final FrameLayout rootView;

  public final ImageView tournamentImage;

  public final View tournamentText;

  /**
   * Sets variant 1, so getRoot returns the frame root as it is.
   */
  public TournamentShareBinding(FrameLayout rootView, ImageView tournamentImage,
      TextView tournamentText) {
    this.variant = 1;
    this.rootView = rootView;
    this.tournamentImage = tournamentImage;
    this.tournamentText = tournamentText;
  }

  /**
   * Parameter order differs from the other constructor, with the button before the image; a
   * NestedScrollView fits the FrameLayout field because it extends FrameLayout.
   */
  public TournamentShareBinding(NestedScrollView rootView, FloatingActionButton tournamentText,
      ImageView tournamentImage) {
    this.variant = 0;
    this.rootView = rootView;
    this.tournamentText = tournamentText;
    this.tournamentImage = tournamentImage;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        // Returns the same object as the default branch; the cast only narrows the static type for
        // variant 0.
        return (NestedScrollView) rootView;
      default:
        return rootView;
    }
  }

  public static TournamentShareBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_share_tournament, null, false);
    int id;
    missingId: {
      id = R.id.imgTournament;
      ImageView tournamentImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (tournamentImage == null) {
        break missingId;
      }

      // txtApp and txtTitle must be present for inflation to succeed, but neither is stored.
      id = R.id.txtApp;
      TextView txtApp = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtApp == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTournament;
      TextView txtTournament = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtTournament == null) {
        break missingId;
      }

      // Uses the frame constructor, so instances from inflate always have variant 1, with
      // txtTournament as tournamentText.
      return new TournamentShareBinding((FrameLayout) root, tournamentImage, txtTournament);
    }
    // id names the first missing child, e.g. R.id.txtTitle when the image and txtApp were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
