/*
 * Lets one single-argument function act either as a void accept callback or as a value-returning
 * apply, and an integer kind chosen at construction selects the branch. Every accept branch calls
 * the function on the value and discards the result. So in accept, kind only decides whether a
 * static field of NewSeriesActivity (kind 21) or SeriesActivity (kinds 22 and 23) is read first.
 * In apply, kind decides the type the result is cast to, which ranges from List and ResultModel to
 * ff.e_2.
 */
package app.presenter;

import cyber.ru.model.NewTeamModel;
import cyber.ru.series.NewSeriesActivity;
import cyber.ru.series.SeriesActivity;
import app.model.ResultModel;
import app.model.TourneyModel;

import java.util.List;

public final class ConsumerMapWrapper implements io.reactivex.functions.e_2, io.reactivex.functions.g_2 {
	/**
	 * Set once. accept lists kinds 0, 1, 4 to 10, 12, 14, 15 and 17 to 24, and apply lists 2, 3,
	 * 11, 13, 16 and 25. Each switch sends every other value to its default.
	 */
	public final int kind;
	public final pf.l_2 function;

	@Override
	public final void accept(Object value) {
		switch (this.kind) {
        case 0:
            pf.l_2 function = this.function;
            // The function and "$tmp0" go to qf.k_2.f before each call, in every branch of both
            // methods.
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 1:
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
        case 12:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 14:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 15:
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
        case 19:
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
            // Reading this static array initializes NewSeriesActivity if that class has not been
            // initialized yet.
            wf.j_2<Object>[] properties = NewSeriesActivity.delegatedProperties;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 22:
            function = this.function;
            // Kinds 22 and 23 read the same SeriesActivity field and then behave exactly like the
            // branches that do not read it.
            properties = SeriesActivity.delegatedProperties;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 23:
            function = this.function;
            properties = SeriesActivity.delegatedProperties;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 24:
            function = this.function;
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
		// Kinds 3 and 16 both cast to ResultModel, so a function returning a ResultModel works
		// under either. A non-null result of another type throws ClassCastException at the cast.
		switch (this.kind) {
		case 2:
			pf.l_2 function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 3:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ResultModel) function.invoke(value);
		case 11:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (NewTeamModel) function.invoke(value);
		case 13:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (TourneyModel) function.invoke(value);
		case 16:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ResultModel) function.invoke(value);
		case 25:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ff.e_2) function.invoke(value);
		default:
			// Kind 25, and every kind that has its own case in accept, casts to ff.e_2.
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ff.e_2) function.invoke(value);
		}
	}

	/**
	 * Neither argument is validated here.
	 */
	public ConsumerMapWrapper(pf.l_2 function, int kind) {
		this.kind = kind;
		this.function = function;
	}
}
