package app.presenter;

import app.model.CommentData;
import app.model.UrlBuilder;
import io.reactivex.functions.Action;
import logging.Logger2;

/**
 * Both branches log the same line built from the UserPresenter class, the "AppLog" tag and " is
 * unsubscribe", so kind has no effect on the output.
 */
public final class UnsubscribeLogAction implements Action {
  // selects the call site this instance stands for
  public final int kind;

  public final UserPresenter presenter;

  public UnsubscribeLogAction(UserPresenter userPresenter, int i) {
    this.kind = i;
    this.presenter = userPresenter;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          UserPresenter userPresenter = this.presenter;
          qf.k_2.f(userPresenter, "this$0");
          Class cls = UserPresenter.class;
          Logger2.LogTree logTree = Logger2.tree;
          logTree.log(UrlBuilder.build(cls, CommentData.tag(logTree, "AppLog"), " is unsubscribe"));
          return;
        }
      default:
        {
          UserPresenter userPresenter2 = this.presenter;
          qf.k_2.f(userPresenter2, "this$0");
          Class cls2 = UserPresenter.class;
          Logger2.LogTree logTree2 = Logger2.tree;
          logTree2.log(UrlBuilder.build(cls2, CommentData.tag(logTree2, "AppLog"), " is unsubscribe"));
          return;
        }
    }
  }
}
