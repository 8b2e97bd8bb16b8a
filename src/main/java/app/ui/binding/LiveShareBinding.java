package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import k1.a_2;
import ru.cyber.R;
import views.ViewFinder;

public final class LiveShareBinding implements a_2 {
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

  /**
   * Inflates the live share layout without a parent, then requires nine child views in this order.
   * The first one missing stops the search, and its resource name is thrown in a
   * NullPointerException.
   */
  public static LiveShareBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_share_live, null, false);
    int id;
    missingId: {
      id = R.ViewIds.imgFirstTeam;
      ImageView imgFirstTeam = (ImageView) ViewFinder.findChildViewById(id, root);
      if (imgFirstTeam == null) {
        break missingId;
      }

      id = R.ViewIds.imgSecondTeam;
      ImageView imgSecondTeam = (ImageView) ViewFinder.findChildViewById(id, root);
      if (imgSecondTeam == null) {
        break missingId;
      }

      id = R.ViewIds.txtDate;
      TextView txtDate = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtDate == null) {
        break missingId;
      }

      // txtLive is required but not stored in the binding.
      id = R.ViewIds.txtLive;
      TextView txtLive = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtLive == null) {
        break missingId;
      }

      id = R.ViewIds.txtResult;
      TextView txtResult = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtResult == null) {
        break missingId;
      }

      id = R.ViewIds.txtTeam;
      TextView txtTeam = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtTeam == null) {
        break missingId;
      }

      id = R.ViewIds.txtTournament;
      TextView txtTournament = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtTournament == null) {
        break missingId;
      }

      id = R.ViewIds.txtType;
      TextView txtType = (TextView) ViewFinder.findChildViewById(id, root);
      if (txtType == null) {
        break missingId;
      }

      // Fetched as a plain View and kept as separator, so any widget type is accepted for this id.
      id = R.ViewIds.view;
      View view = ViewFinder.findChildViewById(id, root);
      if (view == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or the cast throws ClassCastException.
      return new LiveShareBinding((FrameLayout) root, imgFirstTeam, imgSecondTeam, txtDate,
          txtResult, txtTeam, txtTournament, txtType, view);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
