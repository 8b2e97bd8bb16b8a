/*
 * Wraps a single-argument function so it can be passed as a void accept callback or as a
 * value-returning apply, and an integer kind fixed at construction chooses the branch. In accept
 * the kind makes no difference to behaviour: every branch calls the function on the value and
 * throws the result away. In apply the kind picks the cast applied to the result. The targets
 * cover lists, reactive types and model classes such as ResultModel, UserModel and SeriesModel.
 */
package app.presenter;

import cyber.ru.model.NewPlayerModel;
import cyber.ru.model.PlayerModel;
import cyber.ru.model.UserModel;
import cyber.ru.series.SeriesModel;
import app.model.FeedCommentsModel;
import app.model.ResultModel;

import java.util.List;

public final class FlowableMapWrapper implements io.reactivex.functions.e_2, io.reactivex.functions.g_2 {
	/**
	 * accept lists kinds 0, 5 to 7, 9, 11, 13 to 15, 17, 19, 21, 23 to 26 and 28, and apply lists
	 * 1 to 4, 8, 10, 12, 16, 18, 20 and 22. Every other value takes each switch's default.
	 */
	public final int kind;
	public final pf.l_2 function;

	@Override
	public final void accept(Object value) {
		switch (this.kind) {
        case 0:
            pf.l_2 function = this.function;
            // Each branch passes the function and the label "$tmp0" to qf.k_2.f before invoking
            // it.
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
        case 9:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 11:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 13:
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
        case 19:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 21:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 23:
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
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 26:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        case 28:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            function.invoke(value);
            return;
        default:
            function = this.function;
            qf.k_2.f(function, "$tmp0");
            // Kind 27 and every kind that apply lists land here, and they still just invoke the
            // function.
            function.invoke(value);
        }
	}

	@Override
	public final Object apply(Object value) {
		// Kind 10 returns the result as NewPlayerModel and kind 12 as PlayerModel. If the function
		// returns a non-null value of another type, the cast throws ClassCastException.
		switch (this.kind) {
		case 1:
			pf.l_2 function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 2:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 3:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		case 4:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (List) function.invoke(value);
		case 8:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (ResultModel) function.invoke(value);
		case 10:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (NewPlayerModel) function.invoke(value);
		case 12:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (PlayerModel) function.invoke(value);
		case 16:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		case 18:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (io.reactivex.t_2) function.invoke(value);
		case 20:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (UserModel) function.invoke(value);
		case 22:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			return (FeedCommentsModel) function.invoke(value);
		default:
			function = this.function;
			qf.k_2.f(function, "$tmp0");
			// Kind 27 and every kind with its own case in accept, such as 0, reach this branch and
			// cast to SeriesModel. Calling apply on such an instance therefore throws
			// ClassCastException unless the function returns a SeriesModel or null.
			return (SeriesModel) function.invoke(value);
		}
	}

	/**
	 * Stores both arguments unchecked, and the instance never changes afterwards.
	 */
	public FlowableMapWrapper(pf.l_2 function, int kind) {
		this.kind = kind;
		this.function = function;
	}
}
