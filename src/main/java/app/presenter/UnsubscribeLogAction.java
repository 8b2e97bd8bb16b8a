/*
 * Logs a debug message tagged AppLog each time run is called, stating that the user presenter
 * class has unsubscribed. Both kind branches first require the stored presenter to be non-null and
 * then log app.presenter.UserPresenter is unsubscribe, so kind does not change the output.
 */
package app.presenter;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class UnsubscribeLogAction implements Action {
  // selects the call site this instance stands for
  public final int kind;

  public final UserPresenter presenter;

  /**
   * Nothing is checked here; a null presenter surfaces only when run executes, which throws
   * NullPointerException before logging.
   */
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
          java.util.Objects.requireNonNull(userPresenter, "this$0");
          Class cls = UserPresenter.class;
          Timber.Forest logTree = Timber.Forest;
          logTree.tag("AppLog").d(cls.getName() + " is unsubscribe");
          return;
        }
      default:
        {
          UserPresenter userPresenter2 = this.presenter;
          java.util.Objects.requireNonNull(userPresenter2, "this$0");
          Class cls2 = UserPresenter.class;
          Timber.Forest logTree2 = Timber.Forest;
          logTree2.tag("AppLog").d(cls2.getName() + " is unsubscribe");
          return;
        }
    }
  }
}
