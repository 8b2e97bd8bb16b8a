package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import k1.a_2;
import ru.cyber.R;
import views.ViewFinder;

public final class PostViewBinding implements a_2 {
  public final LinearLayout rootView;

  public final TextView content;

  public final TextView timePost;

  public final TextView userName;

  public PostViewBinding(LinearLayout rootView, TextView content, TextView timePost,
      TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.timePost = timePost;
    this.userName = userName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches for the three text views in this order; the first one not found ends the search, and
   * its id goes into the error. The view passed in becomes the root and must be a LinearLayout, or
   * the cast throws.
   */
  public static PostViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.ViewIds.txtContent;
      TextView content = (TextView) ViewFinder.findChildViewById(id, view);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.txtTimePost;
      TextView timePost = (TextView) ViewFinder.findChildViewById(id, view);
      if (timePost == null) {
        break missingId;
      }

      id = R.ViewIds.txtUserName;
      TextView userName = (TextView) ViewFinder.findChildViewById(id, view);
      if (userName == null) {
        break missingId;
      }

      return new PostViewBinding((LinearLayout) view, content, timePost, userName);
    }
    // id still holds the id that failed, because each step sets id before searching.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
