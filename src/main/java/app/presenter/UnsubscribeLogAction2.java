/*
 * When run, logs under the "AppLog" tag that RatingPresenter3 unsubscribed. The kind field selects
 * between two branches that do the same thing.
 */
package app.presenter;


public final class UnsubscribeLogAction2 implements io.reactivex.functions.Action {
   public final int kind;
   public final RatingPresenter3 owner;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         // A null owner throws NullPointerException with the message "this$0" here, before
         // anything is logged.
         java.util.Objects.requireNonNull(this.owner, "this$0");
         // The name comes from the class literal, so the message is the same for every owner
         // instance.
         Class<RatingPresenter3> ownerClass = RatingPresenter3.class;
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         // The message is the class name followed by " is unsubscribe".
         logger.tag("AppLog").d(ownerClass.getName() + " is unsubscribe");
         return;
      default:
         java.util.Objects.requireNonNull(this.owner, "this$0");
         ownerClass = RatingPresenter3.class;
         logger = timber.log.Timber.Forest;
         logger.tag("AppLog").d(ownerClass.getName() + " is unsubscribe");
      }
   }

   public UnsubscribeLogAction2(RatingPresenter3 owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
