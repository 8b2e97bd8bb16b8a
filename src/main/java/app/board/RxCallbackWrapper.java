/*
 * Adapts one stored function to three callback shapes: accept invokes it and discards the result,
 * apply invokes it and casts the result to a type chosen by kind, and test invokes it and unboxes
 * a Boolean. Every path passes the function through k_2.f with the label $tmp0 before invoking it,
 * and only apply lets kind change the outcome. A wrong result type surfaces as a
 * ClassCastException at call time, not when the wrapper is built.
 */
package app.board;

import cyber.ru.model.MatchModel;
import cyber.ru.model.UserModel;

import app.model.AdsModel;

import io.reactivex.functions.g_2;
import io.reactivex.functions.i_2;
import io.reactivex.o;
import io.reactivex.t_2;

import java.util.List;

import function.l_2;

import app.utils.k_2;

import wf.j_2;

public final class RxCallbackWrapper implements i_2, io.reactivex.functions.e_2, g_2 {

    /**
     * Selects the cast in apply; accept branches on it but does the same work in every case, and
     * test ignores it.
     */
    public final int kind;
    /**
     * The only callee, invoked once per accept, apply or test call with the incoming object passed
     * unchanged.
     */
    public final l_2 function;

    /**
     * The function comes first and kind second here, the reverse of the kind-then-target order
     * used by the action classes in app.blocks.
     */
    public RxCallbackWrapper(l_2 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // All listed cases and the default run the identical check-and-invoke, so e.g. kind 1 and
        // kind 99 behave the same.
        switch (kind) {
            case 1:
                l_2 function1 = function;
                j_2<Object>[] kPropertyArr = TeamBoardFragment.propertyRefs;
                k_2.f(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 3:
                l_2 function12 = function;
                k_2.f(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 5:
                l_2 function13 = function;
                k_2.f(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 6:
                l_2 function14 = function;
                k_2.f(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 9:
                l_2 function15 = function;
                k_2.f(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 10:
                l_2 function16 = function;
                k_2.f(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 12:
                l_2 function17 = function;
                k_2.f(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 13:
                l_2 function18 = function;
                k_2.f(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 14:
                l_2 function19 = function;
                k_2.f(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 15:
                l_2 function110 = function;
                k_2.f(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 16:
                l_2 function111 = function;
                k_2.f(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 17:
                l_2 function112 = function;
                k_2.f(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 18:
                l_2 function113 = function;
                k_2.f(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 20:
                l_2 function114 = function;
                k_2.f(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 21:
                l_2 function115 = function;
                k_2.f(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 23:
                l_2 function116 = function;
                k_2.f(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 24:
                l_2 function117 = function;
                k_2.f(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 27:
                l_2 function118 = function;
                k_2.f(function118, "$tmp0");
                function118.invoke(obj);
                return;
            default:
                l_2 function119 = function;
                k_2.f(function119, "$tmp0");
                function119.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The return type is Object, so each cast serves only as a runtime type check on the
        // function's result; a null result passes any of them.
        switch (kind) {
            case 2:
                l_2 function1 = function;
                k_2.f(function1, "$tmp0");
                return (MatchModel) function1.invoke(obj);
            // Kinds 4, 7, 19 and the default all cast to a raw List, so the element types are not
            // checked.
            case 4:
                l_2 function12 = function;
                k_2.f(function12, "$tmp0");
                return (List) function12.invoke(obj);
            case 7:
                l_2 function13 = function;
                k_2.f(function13, "$tmp0");
                return (List) function13.invoke(obj);
            case 8:
                l_2 function14 = function;
                k_2.f(function14, "$tmp0");
                return (AdsModel) function14.invoke(obj);
            case 11:
                l_2 function15 = function;
                k_2.f(function15, "$tmp0");
                return (UserModel) function15.invoke(obj);
            case 19:
                l_2 function16 = function;
                k_2.f(function16, "$tmp0");
                return (List) function16.invoke(obj);
            // The result for kinds 22 and 26 must be an io.reactivex.o, and for kind 25 an
            // io.reactivex.t_2, otherwise ClassCastException is thrown.
            case 22:
                l_2 function17 = function;
                k_2.f(function17, "$tmp0");
                return (o) function17.invoke(obj);
            case 25:
                l_2 function18 = function;
                k_2.f(function18, "$tmp0");
                return (t_2) function18.invoke(obj);
            case 26:
                l_2 function19 = function;
                k_2.f(function19, "$tmp0");
                return (o) function19.invoke(obj);
            // Any kind not listed, including those accept handles, is treated as returning a List.
            default:
                l_2 function110 = function;
                k_2.f(function110, "$tmp0");
                return (List) function110.invoke(obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        l_2 function1 = function;
        j_2<Object>[] kPropertyArr = TeamBoardFragment.propertyRefs;
        k_2.f(function1, "$tmp0");
        // A null result throws NullPointerException on unboxing, and a non-Boolean result throws
        // ClassCastException.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
