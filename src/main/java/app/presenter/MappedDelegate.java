/*
 * Adapts one stored callable to three interfaces: apply returns the invoke result cast to a type
 * picked by kind, accept invokes and discards the result, and the RxJava Predicate method test
 * unboxes the result as a boolean. One instance can fill any of these roles, and kind affects only
 * apply. Both fields are final and set once in the constructor.
 */
package app.presenter;

import app.model.SendPollModel;
import app.model.TestRateModel;
import cyber.ru.series.NewSeriesModel;
import cyber.ru.series.SeriesModel;
import io.reactivex.functions.Predicate;
import mapping.MappedResult;

import java.util.List;

public final class MappedDelegate implements io.reactivex.functions.e_2, io.reactivex.functions.g_2, Predicate {
  // selects the call site and so the result type of apply
  public final int kind;

  public final pf.l_2 function;

  /**
   * kind is stored unchecked; any int is accepted and unlisted values reach the default branches.
   */
  public MappedDelegate(pf.l_2 function1, int i) {
    this.kind = i;
    this.function = function1;
  }

  @Override
  public final Object apply(Object obj) {
    // Kind picks the cast: kinds 14 and 16 both expect TestRateModel, 20 and 21 SendPollModel, and
    // 23 and 24 io.reactivex.o.
    switch (kind) {
      case 2:
        {
          pf.l_2 fn = this.function;
          qf.k_2.f(fn, "$tmp0");
          return (List) fn.invoke(obj);
        }
      case 11:
        {
          pf.l_2 fn2 = this.function;
          qf.k_2.f(fn2, "$tmp0");
          // Kind 11 returns the result with no cast, so any object or null passes through
          // unchanged.
          return fn2.invoke(obj);
        }
      case 14:
        {
          pf.l_2 fn3 = this.function;
          qf.k_2.f(fn3, "$tmp0");
          return (TestRateModel) fn3.invoke(obj);
        }
      case 16:
        {
          pf.l_2 fn4 = this.function;
          qf.k_2.f(fn4, "$tmp0");
          return (TestRateModel) fn4.invoke(obj);
        }
      case 20:
        {
          pf.l_2 fn5 = this.function;
          qf.k_2.f(fn5, "$tmp0");
          return (SendPollModel) fn5.invoke(obj);
        }
      case 21:
        {
          pf.l_2 fn6 = this.function;
          qf.k_2.f(fn6, "$tmp0");
          return (SendPollModel) fn6.invoke(obj);
        }
      case 22:
        {
          pf.l_2 fn7 = this.function;
          qf.k_2.f(fn7, "$tmp0");
          return (MappedResult) fn7.invoke(obj);
        }
      case 23:
        {
          pf.l_2 fn8 = this.function;
          qf.k_2.f(fn8, "$tmp0");
          return (io.reactivex.o) fn8.invoke(obj);
        }
      case 24:
        {
          pf.l_2 fn9 = this.function;
          qf.k_2.f(fn9, "$tmp0");
          return (io.reactivex.o) fn9.invoke(obj);
        }
      case 26:
        {
          pf.l_2 fn10 = this.function;
          qf.k_2.f(fn10, "$tmp0");
          return (NewSeriesModel) fn10.invoke(obj);
        }
      // Every kind not matched above, such as 0, 12 or a negative value, expects a SeriesModel;
      // any other runtime type throws ClassCastException.
      default:
        {
          pf.l_2 fn11 = this.function;
          qf.k_2.f(fn11, "$tmp0");
          return (SeriesModel) fn11.invoke(obj);
        }
    }
  }

  @Override
  public final void accept(Object obj) {
    // All branches run the same steps and ignore the invoke result, so kind has no effect here.
    switch (kind) {
      case 0:
      case 1:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 13:
      case 15:
      case 17:
      case 18:
      case 19:
      case 25:
      case 27:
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

  @Override
  public final boolean test(Object obj) {
    pf.l_2 fn = this.function;
    qf.k_2.f(fn, "$tmp0");
    return ((Boolean) fn.invoke(obj)).booleanValue();
  }
}
