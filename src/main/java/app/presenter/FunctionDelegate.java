/*
 * Wraps one object with an invoke method and exposes it through two interface methods, apply and
 * accept, so one class can serve many call sites. The kind number given at construction decides
 * which cast apply puts on the invoke result. Every branch of accept runs the same steps, so kind
 * does not change what accept does. Both fields are final and set once, so an instance never
 * changes after construction.
 */
package app.presenter;

import app.model.FeedbackModel;
import app.model.PollVotedOnWebModel;
import app.model.ResetModel;
import cyber.ru.model.BaseModel;

import java.util.List;

public final class FunctionDelegate implements io.reactivex.functions.g_2, io.reactivex.functions.e_2 {
  // selects the call site and so the result type of apply
  public final int kind;

  /**
   * The object whose invoke produces every result in apply and accept.
   */
  public final pf.l_2 function;

  /**
   * The callable comes first and the kind second; kind is not range-checked, so any int is
   * accepted and values not listed fall to the default branches.
   */
  public FunctionDelegate(pf.l_2 function1, int i) {
    this.kind = i;
    this.function = function1;
  }

  @Override
  public final Object apply(Object obj) {
    // Each listed kind passes obj to invoke and casts the result to the type that call site
    // expects, e.g. kind 6 yields an Integer and kinds 2, 4, 8 and 16 a List; the List cast checks
    // only the runtime class, so a list of any element type passes.
    switch (kind) {
      case 0:
        {
          pf.l_2 fn = this.function;
          qf.k_2.f(fn, "$tmp0");
          return (io.reactivex.t_2) fn.invoke(obj);
        }
      case 1:
        {
          pf.l_2 fn2 = this.function;
          qf.k_2.f(fn2, "$tmp0");
          return (io.reactivex.t_2) fn2.invoke(obj);
        }
      case 2:
        {
          pf.l_2 fn3 = this.function;
          qf.k_2.f(fn3, "$tmp0");
          return (List) fn3.invoke(obj);
        }
      case 4:
        {
          pf.l_2 fn5 = this.function;
          qf.k_2.f(fn5, "$tmp0");
          return (List) fn5.invoke(obj);
        }
      case 6:
        {
          pf.l_2 fn6 = this.function;
          qf.k_2.f(fn6, "$tmp0");
          return (Integer) fn6.invoke(obj);
        }
      case 8:
        {
          pf.l_2 fn7 = this.function;
          qf.k_2.f(fn7, "$tmp0");
          return (List) fn7.invoke(obj);
        }
      case 11:
        {
          pf.l_2 fn8 = this.function;
          qf.k_2.f(fn8, "$tmp0");
          return (BaseModel) fn8.invoke(obj);
        }
      case 12:
        {
          pf.l_2 fn9 = this.function;
          qf.k_2.f(fn9, "$tmp0");
          return (ff.e_2) fn9.invoke(obj);
        }
      case 13:
        {
          pf.l_2 fn10 = this.function;
          qf.k_2.f(fn10, "$tmp0");
          return (FeedbackModel) fn10.invoke(obj);
        }
      case 16:
        {
          pf.l_2 fn11 = this.function;
          qf.k_2.f(fn11, "$tmp0");
          return (List) fn11.invoke(obj);
        }
      case 21:
        {
          pf.l_2 fn12 = this.function;
          qf.k_2.f(fn12, "$tmp0");
          return (PollVotedOnWebModel) fn12.invoke(obj);
        }
      // Any kind not listed above lands here, including negative numbers and the kinds accept
      // uses; e.g. kind 3 needs invoke to return a ResetModel, otherwise the cast throws
      // ClassCastException.
      default:
        {
          pf.l_2 fn13 = this.function;
          qf.k_2.f(fn13, "$tmp0");
          return (ResetModel) fn13.invoke(obj);
        }
    }
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 3:
      case 5:
      case 7:
      case 9:
      case 10:
      case 14:
      case 15:
      case 17:
      case 18:
      case 19:
      case 20:
      case 22:
      case 23:
      case 25:
      case 26:
      case 27:
      case 28:
        pf.l_2 fn = this.function;
        qf.k_2.f(fn, "$tmp0");
        fn.invoke(obj);
        return;
      default:
        pf.l_2 fn2 = this.function;
        qf.k_2.f(fn2, "$tmp0");
        fn2.invoke(obj);
        return;
    }
  }
}
