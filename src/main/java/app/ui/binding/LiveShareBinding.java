/*
 * Inflates the live-match share layout and binds its views into final fields. inflate looks up
 * nine children in a fixed order and keeps eight of them, plus the root. The first child that is
 * missing stops the lookup, and the method throws NullPointerException naming that view's
 * resource. The constructor itself does no lookup and stores whatever views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class LiveShareBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView firstTeamImage;

  public final ImageView secondTeamImage;

  public final TextView date;

  public final TextView result;

  public final TextView team;

  public final TextView tournament;

  public final TextView type;

  public final View separator;

  public LiveShareBinding(FrameLayout rootView, ImageView firstTeamImage,
      ImageView secondTeamImage, TextView date, TextView result, TextView team,
      TextView tournament, TextView type, View separator) {
    this.rootView = rootView;
    this.firstTeamImage = firstTeamImage;
    this.secondTeamImage = secondTeamImage;
    this.date = date;
    this.result = result;
    this.team = team;
    this.tournament = tournament;
    this.type = type;
    this.separator = separator;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveShareBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, the root is not added to any hierarchy and the layout
    // parameters in its XML are not applied.
    View root = inflater.inflate(R.layout.layout_share_live, null, false);
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.imgFirstTeam;
      ImageView imgFirstTeam = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgFirstTeam == null) {
        break missingId;
      }

      id = R.id.imgSecondTeam;
      ImageView imgSecondTeam = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgSecondTeam == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtDate == null) {
        break missingId;
      }

      // txtLive must exist for inflate to succeed, yet it is not passed to the constructor.
      id = R.id.txtLive;
      TextView txtLive = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTeam;
      TextView txtTeam = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtTeam == null) {
        break missingId;
      }

      id = R.id.txtTournament;
      TextView txtTournament = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtTournament == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose top element is another type throws
      // ClassCastException here, after all children have been found.
      return new LiveShareBinding((FrameLayout) root, imgFirstTeam, imgSecondTeam, txtDate,
          txtResult, txtTeam, txtTournament, txtType, view);
    }
    // Reached only through a break; e.g. if txtDate is missing, id still holds R.id.txtDate and
    // the message ends with that resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
