/*
 * Logs a debug line under the tag AppLog, stating that the image presenter class has unsubscribed,
 * each time this Action's run is called. Every kind follows the same path: require the stored
 * presenter to be non-null, then log the ImagePresenter class name followed by " is unsubscribe".
 */
package app.presenter;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class LogUnsubscribeAction implements Action {
  // selects the call site this instance stands for
  public final int kind;

  /**
   * Only checked for null inside run; the logged name comes from the class literal, not from this
   * instance.
   */
  public final ImagePresenter presenter;

  public LogUnsubscribeAction(ImagePresenter imagePresenter, int i) {
    this.kind = i;
    this.presenter = imagePresenter;
  }

  @Override
  public final void run() {
    // A null presenter makes run throw NullPointerException with the message this$0 before
    // anything is logged, because requireNonNull comes first in every branch.
    switch (kind) {
      case 0:
        {
          ImagePresenter imagePresenter = this.presenter;
          java.util.Objects.requireNonNull(imagePresenter, "this$0");
          Class cls = ImagePresenter.class;
          Timber.Forest logTree = Timber.Forest;
          // getName returns the package-qualified name, so the message reads
          // app.presenter.ImagePresenter is unsubscribe.
          logTree.tag("AppLog").d(cls.getName() + " is unsubscribe");
          return;
        }
      case 1:
        {
          ImagePresenter imagePresenter2 = this.presenter;
          java.util.Objects.requireNonNull(imagePresenter2, "this$0");
          Class cls2 = ImagePresenter.class;
          Timber.Forest logTree2 = Timber.Forest;
          logTree2.tag("AppLog").d(cls2.getName() + " is unsubscribe");
          return;
        }
      case 2:
        {
          ImagePresenter imagePresenter3 = this.presenter;
          java.util.Objects.requireNonNull(imagePresenter3, "this$0");
          Class cls3 = ImagePresenter.class;
          Timber.Forest logTree3 = Timber.Forest;
          logTree3.tag("AppLog").d(cls3.getName() + " is unsubscribe");
          return;
        }
      default:
        {
          ImagePresenter imagePresenter4 = this.presenter;
          java.util.Objects.requireNonNull(imagePresenter4, "this$0");
          Class cls4 = ImagePresenter.class;
          Timber.Forest logTree4 = Timber.Forest;
          logTree4.tag("AppLog").d(cls4.getName() + " is unsubscribe");
          return;
        }
    }
  }
}
