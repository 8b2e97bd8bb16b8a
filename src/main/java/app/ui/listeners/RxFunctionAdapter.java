/*
 * Wraps one pf.l_2 listener for both interfaces this class implements, with an int type fixed at
 * construction. apply hands the incoming value to the listener and returns its result cast to the
 * class that type selects. accept hands the value over and ignores any result. The two methods
 * share only the listener and type fields and keep no other state.
 */
package app.ui.listeners;

import cyber.ru.activities.FeedCommentsListActivity;
import cyber.ru.activities.NewPreviewActivity;
import cyber.ru.activities.PreviewActivity;
import cyber.ru.fragments.LoginDialogFragment;

import favorites.FavoritesFragment;
import app.games.GamesListFragment;
import app.ui.ContentListFragment;
import app.ui.FeedListFragment;
import app.ui.LoginFragment;
import app.ui.MatchChatFragment;
import app.ui.ResetPasswordFragment;

import java.util.List;

public final class RxFunctionAdapter implements io.reactivex.functions.g_2, io.reactivex.functions.e_2 {
    /**
     * The single callback this adapter forwards to; each branch of apply and accept calls it once
     * with the value it receives.
     */
    public final pf.l_2 listener;
    /**
     * Fixed at construction; it changes which cast apply uses, while every accept branch makes the
     * same call.
     */
    public final int type;

    /**
     * No check ties the listener to the type; a mismatch shows up only when apply's cast runs.
     */
    public RxFunctionAdapter(pf.l_2 function1, int i) {
        this.type = i;
        this.listener = function1;
    }

    /**
     * Returns the listener's result cast by type: 3 to io.reactivex.k_2; 8, 9, 11 and 18 to List;
     * 12 to ff.e_2; 0 and every other value to String. A null result passes any of these casts. A
     * result of another class throws ClassCastException, as with type 8 and a listener that
     * returns a String.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                pf.l_2 tmp0 = this.listener;
                wf.j_2<Object>[] bindingProperties = FeedCommentsListActivity.PROPERTIES;
                qf.k_2.f(tmp0, "$tmp0");
                return (String) tmp0.invoke(obj);
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            // The types listed above, such as 7 or 25, and any value named nowhere in this switch,
            // such as 99, share this String cast.
            default:
                pf.l_2 tmp08 = this.listener;
                ContentListFragment.Companion companion = ContentListFragment.Companion;
                qf.k_2.f(tmp08, "$tmp0");
                return (String) tmp08.invoke(obj);
            case 3:
                pf.l_2 tmp02 = this.listener;
                qf.k_2.f(tmp02, "$tmp0");
                return (io.reactivex.k_2) tmp02.invoke(obj);
            case 8:
                pf.l_2 tmp03 = this.listener;
                qf.k_2.f(tmp03, "$tmp0");
                return (List) tmp03.invoke(obj);
            case 9:
                pf.l_2 tmp04 = this.listener;
                qf.k_2.f(tmp04, "$tmp0");
                return (List) tmp04.invoke(obj);
            case 11:
                pf.l_2 tmp05 = this.listener;
                qf.k_2.f(tmp05, "$tmp0");
                return (List) tmp05.invoke(obj);
            case 12:
                pf.l_2 tmp06 = this.listener;
                qf.k_2.f(tmp06, "$tmp0");
                return (ff.e_2) tmp06.invoke(obj);
            case 18:
                pf.l_2 tmp07 = this.listener;
                qf.k_2.f(tmp07, "$tmp0");
                return (List) tmp07.invoke(obj);
        }
    }

    /**
     * Invokes the listener with the incoming value and drops whatever it returns. Types named only
     * in apply's cases, such as 0, 3 or 8, and any unlisted value go to the default branch, which
     * invokes it the same way.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 1:
                pf.l_2 tmp0 = this.listener;
                wf.j_2<Object>[] bindingProperties = NewPreviewActivity.PROPERTIES;
                qf.k_2.f(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                pf.l_2 tmp02 = this.listener;
                wf.j_2<Object>[] bindingProperties2 = PreviewActivity.PROPERTIES;
                qf.k_2.f(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 3:
            case 8:
            case 9:
            case 11:
            case 12:
            case 18:
            default:
                pf.l_2 tmp021 = this.listener;
                MatchChatFragment.Companion companion2 = MatchChatFragment.Companion;
                qf.k_2.f(tmp021, "$tmp0");
                tmp021.invoke(obj);
                return;
            case 4:
                pf.l_2 tmp03 = this.listener;
                qf.k_2.f(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 5:
                pf.l_2 tmp04 = this.listener;
                qf.k_2.f(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 6:
                pf.l_2 tmp05 = this.listener;
                qf.k_2.f(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 7:
                pf.l_2 tmp06 = this.listener;
                qf.k_2.f(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 10:
                pf.l_2 tmp07 = this.listener;
                qf.k_2.f(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            case 13:
                pf.l_2 tmp08 = this.listener;
                qf.k_2.f(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
            case 14:
                pf.l_2 tmp09 = this.listener;
                qf.k_2.f(tmp09, "$tmp0");
                tmp09.invoke(obj);
                return;
            case 15:
                pf.l_2 tmp010 = this.listener;
                qf.k_2.f(tmp010, "$tmp0");
                tmp010.invoke(obj);
                return;
            case 16:
                pf.l_2 tmp011 = this.listener;
                qf.k_2.f(tmp011, "$tmp0");
                tmp011.invoke(obj);
                return;
            case 17:
                pf.l_2 tmp012 = this.listener;
                wf.j_2<Object>[] bindingProperties3 = GamesListFragment.PROPERTIES;
                qf.k_2.f(tmp012, "$tmp0");
                tmp012.invoke(obj);
                return;
            case 19:
                pf.l_2 tmp013 = this.listener;
                qf.k_2.f(tmp013, "$tmp0");
                tmp013.invoke(obj);
                return;
            case 20:
                pf.l_2 tmp014 = this.listener;
                qf.k_2.f(tmp014, "$tmp0");
                tmp014.invoke(obj);
                return;
            case 21:
                pf.l_2 tmp015 = this.listener;
                qf.k_2.f(tmp015, "$tmp0");
                tmp015.invoke(obj);
                return;
            case 22:
                pf.l_2 tmp016 = this.listener;
                wf.j_2<Object>[] bindingProperties6 = FavoritesFragment.PROPERTIES;
                qf.k_2.f(tmp016, "$tmp0");
                tmp016.invoke(obj);
                return;
            case 23:
                pf.l_2 tmp017 = this.listener;
                qf.k_2.f(tmp017, "$tmp0");
                tmp017.invoke(obj);
                return;
            case 24:
                pf.l_2 tmp018 = this.listener;
                FeedListFragment.Companion companion = FeedListFragment.Companion;
                qf.k_2.f(tmp018, "$tmp0");
                tmp018.invoke(obj);
                return;
            case 25:
                pf.l_2 tmp019 = this.listener;
                wf.j_2<Object>[] bindingProperties4 = LoginDialogFragment.properties;
                qf.k_2.f(tmp019, "$tmp0");
                tmp019.invoke(obj);
                return;
            case 26:
                pf.l_2 tmp020 = this.listener;
                wf.j_2<Object>[] bindingProperties5 = LoginFragment.PROPERTIES;
                qf.k_2.f(tmp020, "$tmp0");
                tmp020.invoke(obj);
                return;
            case 28:
                pf.l_2 tmp022 = this.listener;
                ResetPasswordFragment.Companion companion3 = ResetPasswordFragment.Companion;
                qf.k_2.f(tmp022, "$tmp0");
                tmp022.invoke(obj);
                return;
        }
    }
}
