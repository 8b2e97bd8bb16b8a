package app.presenter;

import app.model.LogTagHelper;
import app.model.UrlBuilder;

public final class UnsubscribeLogAction2 implements io.reactivex.functions.Action {
   public final int kind;
   public final RatingPresenter3 owner;

   @Override
   public final void run() {
      // Both kinds do the same thing: they log, under the "AppLog" tag, that RatingPresenter3
      // unsubscribed. The owner is only passed to the check and is not otherwise used.
      switch(this.kind) {
      case 0:
         qf.k_2.f(this.owner, "this$0");
         Class<RatingPresenter3> ownerClass = RatingPresenter3.class;
         fh.a_2.a_3 logger = fh.a_2.a;
         // The message is the class name followed by " is unsubscribe", built through UrlBuilder
         // and LogTagHelper.
         logger.a(UrlBuilder.appendClassName(ownerClass, LogTagHelper.tagged(logger, "AppLog"), " is unsubscribe"));
         return;
      default:
         qf.k_2.f(this.owner, "this$0");
         ownerClass = RatingPresenter3.class;
         logger = fh.a_2.a;
         logger.a(UrlBuilder.appendClassName(ownerClass, LogTagHelper.tagged(logger, "AppLog"), " is unsubscribe"));
      }
   }

   public UnsubscribeLogAction2(RatingPresenter3 owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
