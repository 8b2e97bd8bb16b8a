package app.presenter;

import app.model.CommentData;
import app.model.UrlBuilder;
import io.reactivex.functions.Action;
import logging.Logger2;

/**
 * Every kind, 0 to 2 and any other, writes the same line built from the ImagePresenter class, the
 * "AppLog" tag and " is unsubscribe". kind changes nothing in behaviour. The text comes from the
 * class, not the instance, so all presenters log identically.
 */
public final class LogUnsubscribeAction implements Action {
  // selects the call site this instance stands for
  public final int kind;

  public final ImagePresenter presenter;

  public LogUnsubscribeAction(ImagePresenter imagePresenter, int i) {
    this.kind = i;
    this.presenter = imagePresenter;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ImagePresenter imagePresenter = this.presenter;
          qf.k_2.f(imagePresenter, "this$0");
          Class cls = ImagePresenter.class;
          Logger2.LogTree logTree = Logger2.tree;
          logTree.log(UrlBuilder.build(cls, CommentData.tag(logTree, "AppLog"), " is unsubscribe"));
          return;
        }
      case 1:
        {
          ImagePresenter imagePresenter2 = this.presenter;
          qf.k_2.f(imagePresenter2, "this$0");
          Class cls2 = ImagePresenter.class;
          Logger2.LogTree logTree2 = Logger2.tree;
          logTree2.log(UrlBuilder.build(cls2, CommentData.tag(logTree2, "AppLog"), " is unsubscribe"));
          return;
        }
      case 2:
        {
          ImagePresenter imagePresenter3 = this.presenter;
          qf.k_2.f(imagePresenter3, "this$0");
          Class cls3 = ImagePresenter.class;
          Logger2.LogTree logTree3 = Logger2.tree;
          logTree3.log(UrlBuilder.build(cls3, CommentData.tag(logTree3, "AppLog"), " is unsubscribe"));
          return;
        }
      default:
        {
          ImagePresenter imagePresenter4 = this.presenter;
          qf.k_2.f(imagePresenter4, "this$0");
          Class cls4 = ImagePresenter.class;
          Logger2.LogTree logTree4 = Logger2.tree;
          logTree4.log(UrlBuilder.build(cls4, CommentData.tag(logTree4, "AppLog"), " is unsubscribe"));
          return;
        }
    }
  }
}
