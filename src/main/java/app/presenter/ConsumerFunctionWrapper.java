/*
 * Wraps one single-argument function so it can serve either as a void accept callback or as a
 * value-returning apply, and an integer kind fixed at construction chooses the branch. All accept
 * branches run the function on the value and ignore what it returns. Kinds 14 and 15 first read a
 * static field of NewSeriesActivity or SeriesActivity. apply returns the function's result cast to
 * the type tied to the kind.
 */
package app.presenter;

import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.SeriesActivity;
import app.model.NewTourneyModel;
import app.model.ResultModel;
import rating.RatingModel;

import java.util.List;

public final class ConsumerFunctionWrapper implements io.reactivex.functions.g_2, io.reactivex.functions.e_2 {
	/**
	 * The kinds listed in accept and those listed in apply do not overlap. A kind missing from a
	 * switch takes that switch's default, so kind 0 in accept runs the default branch.
	 */
	public final int kind;
	public final pf.l_2 function;

	@Override
	public final void accept(Object value) {
		switch (this.kind) {
        case 1:
            pf.l_2 function = this.function;
            // qf.k_2.f receives the function and the label "$tmp0" ahead of every invocation in
            // this class.
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 2:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 3:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 4:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 5:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 6:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 7:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 8:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 10:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 11:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 14:
            function = this.function;
            // Reading the static field triggers NewSeriesActivity's class initialization if it has
            // not happened yet.
            wf.j_2<Object>[] properties = NewSeriesActivity.delegatedProperties;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 15:
            function = this.function;
            properties = SeriesActivity.delegatedProperties;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        default:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
        }
	}

	@Override
	public final Object apply(Object value) {
		// Kind 9 returns the result as NewTourneyModel and kind 13 as RatingModel. A non-null
		// result of another type throws ClassCastException, while null passes through.
		switch (this.kind) {
		case 0:
			pf.l_2 function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		case 9:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (NewTourneyModel) function.invoke(value);
		case 12:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ResultModel) function.invoke(value);
		case 13:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (RatingModel) function.invoke(value);
		case 16:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 17:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		case 18:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 19:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		default:
			// Kinds 0 and 17, and any unlisted kind such as 1 through 8, all end up cast to
			// io.reactivex.t_2.
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		}
	}

	/**
	 * The arguments come in function-then-kind order but are assigned kind first, and neither is
	 * validated.
	 */
	public ConsumerFunctionWrapper(pf.l_2 function, int kind) {
		this.kind = kind;
		this.function = function;
	}
}
