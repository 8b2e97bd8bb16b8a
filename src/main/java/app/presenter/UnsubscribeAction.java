/*
 * Runs one of two follow-up steps for a SeriesPresenter. Kind 0 tells its view state the request
 * has finished, and any other kind logs that the presenter unsubscribed.
 */
package app.presenter;

public final class UnsubscribeAction implements io.reactivex.functions.Action {
   public final int kind;
   public final SeriesPresenter owner;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         SeriesPresenter owner = this.owner;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
         owner.viewState.onRequestFinished();
         return;
      default:
         owner = this.owner;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         // The tag set here applies to the d call below, which logs "app.presenter.SeriesPresenter
         // is unsubscribe" under "AppLog".
         logger.tag("AppLog");
         logger.d("%s is unsubscribe", SeriesPresenter.class.getName());
      }
   }

   public UnsubscribeAction(SeriesPresenter owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
