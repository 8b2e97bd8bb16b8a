/*
 * Supplies a stored id string through Callable.call and refuses a null one. Both kind branches act
 * the same.
 */
package app.presenter;

import java.util.concurrent.Callable;

public final class NonNullIdCallable implements Callable {
   public final int kind;
   public final String idText;

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         String id = this.idText;
         // An idText of "42" returns "42". A null id throws IllegalArgumentException on each call,
         // whatever the kind.
         if(id == null) {
            throw new IllegalArgumentException("id cannot be null");
         }

         return id;
      default:
         id = this.idText;
         if(id == null) {
            throw new IllegalArgumentException("id cannot be null");
         }

         return id;
      }
   }

   public NonNullIdCallable(String idText, int kind) {
      super();
      this.kind = kind;
      this.idText = idText;
   }
}
