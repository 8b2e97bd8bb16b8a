/*
 * Binds an already inflated post view: bind looks up the content, time and user name text views,
 * in that order, under the given view and wraps them with that view as root. If any is missing,
 * the id of the first absent view becomes its resource name and is thrown in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class PostViewBinding implements ViewBinding {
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

  public static PostViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.txtContent;
      TextView content = (TextView) ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.txtTimePost;
      TextView timePost = (TextView) ViewBindings.findChildViewById(view, id);
      if (timePost == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView userName = (TextView) ViewBindings.findChildViewById(view, id);
      if (userName == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PostViewBinding((LinearLayout) view, content, timePost, userName);
    }
    // id still holds the failed lookup, e.g. R.id.txtTimePost when only the content view was
    // found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
