package app.presenter;

public final class UnsubscribeAction implements io.reactivex.functions.Action {
   public final int kind;
   public final SeriesPresenter owner;

   @Override
   public final void run() {
      // Kind 0 hides the loading state on the owner's view. Any other kind leaves the view alone
      // and only logs, under the "AppLog" tag, that SeriesPresenter unsubscribed.
      switch(this.kind) {
      case 0:
         SeriesPresenter owner = this.owner;
         qf.k_2.f(owner, "this$0");
         owner.view.hideLoadingState();
         return;
      default:
         owner = this.owner;
         qf.k_2.f(owner, "this$0");
         fh.a_2.a_3 logger = fh.a_2.a;
         logger.f("AppLog");
         logger.a("%s is unsubscribe", SeriesPresenter.class.getName());
      }
   }

   public UnsubscribeAction(SeriesPresenter owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
