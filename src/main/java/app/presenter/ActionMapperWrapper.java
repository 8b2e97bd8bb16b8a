/*
 * Adapts one stored single-argument function to a void accept and a value-returning apply, and an
 * integer kind fixed at construction chooses the branch. Every accept branch passes the value to
 * the function and drops its result. So in accept, kind only decides whether a static field of
 * NewSeriesActivity or SeriesActivity is read first. In apply, kind picks the type the result is
 * cast to.
 */
package app.presenter;

import cyber.ru.model.TeamModel;
import cyber.ru.model.UserModel;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.SeriesActivity;

import java.util.List;

public final class ActionMapperWrapper implements io.reactivex.functions.e_2, io.reactivex.functions.g_2 {
	/**
	 * Selects the branch in both accept and apply. A value with no case in a switch falls to that
	 * switch's default branch.
	 */
	public final int kind;
	public final pf.l_2 function;

	@Override
	public final void accept(Object value) {
		switch (this.kind) {
		case 0:
			pf.l_2 function = this.function;
			// Each branch first passes the function and the label "$tmp0" to qf.k_2.f, and only
			// then invokes the function.
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 1:
			function = this.function;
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
		case 9:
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
		case 12:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 13:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 15:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 16:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 17:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 18:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 20:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 21:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 22:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 24:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 25:
			function = this.function;
			// Reading this static field runs NewSeriesActivity's class initialization, if it has
			// not run yet, before the function is invoked.
			wf.j_2<Object>[] properties = NewSeriesActivity.delegatedProperties;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		case 26:
			function = this.function;
			properties = NewSeriesActivity.delegatedProperties;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
			return;
		default:
			function = this.function;
			// Kind 27, and any kind without a case above such as 4, 14 or 19, ends here and reads
			// the SeriesActivity field instead.
			properties = SeriesActivity.delegatedProperties;
			qf.k_2.f(function, "$tmp0");
			function.invoke(value);
		}

	}

	@Override
	public final Object apply(Object value) {
		// The cast checks the function's result against the type for the kind. With kind 14 a
		// TeamModel result is returned as is, a non-null result of another type throws
		// ClassCastException, and a null result passes any of these casts.
		switch (this.kind) {
		case 4:
			pf.l_2 function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.o) function.invoke(value);
		case 14:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (TeamModel) function.invoke(value);
		case 19:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (UserModel) function.invoke(value);
		case 23:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 28:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		default:
			// Every kind without a case here, including 0 and each kind that has its own case in
			// accept, casts to io.reactivex.t_2.
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		}
	}

	/**
	 * The function is stored without any check, so a null function is only met when accept or
	 * apply runs.
	 */
	public ActionMapperWrapper(pf.l_2 function, int kind) {
		this.kind = kind;
		this.function = function;
	}
}
