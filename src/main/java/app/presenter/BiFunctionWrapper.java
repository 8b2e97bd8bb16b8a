/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction. Both kind branches behave the
 * same: they call the function with the two arguments in order and return its result unchanged.
 */
package app.presenter;

import java.util.Objects;

public final class BiFunctionWrapper implements io.reactivex.functions.BiFunction {
   public final int kind;
   public final kotlin.jvm.functions.Function2 function;

   @Override
   public final Object apply(Object first, Object second) {
      switch(this.kind) {
      case 0:
         kotlin.jvm.functions.Function2 function = this.function;
         // A null function fails here with a NullPointerException whose message is "$tmp0", before
         // anything is invoked.
         Objects.requireNonNull(function, "$tmp0");
         return function.invoke(first, second);
      default:
         function = this.function;
         Objects.requireNonNull(function, "$tmp0");
         return function.invoke(first, second);
      }
   }

   public BiFunctionWrapper(kotlin.jvm.functions.Function2 function, int kind) {
      super();
      this.kind = kind;
      this.function = function;
   }
}
