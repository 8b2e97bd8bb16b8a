package app.presenter;

/**
 * Both branches do the same thing, so kind has no effect on behaviour. The result is returned
 * without a cast.
 */
public final class BiFunctionWrapper implements io.reactivex.functions.BiFunction {
   public final int kind;
   public final pf.p_2 function;

   @Override
   public final Object apply(Object first, Object second) {
      switch(this.kind) {
      case 0:
         pf.p_2 function = this.function;
         qf.k_2.f(function, "$tmp0");
         return function.invoke(first, second);
      default:
         function = this.function;
         qf.k_2.f(function, "$tmp0");
         return function.invoke(first, second);
      }
   }

   public BiFunctionWrapper(pf.p_2 function, int kind) {
      super();
      this.kind = kind;
      this.function = function;
   }
}
