/*
 * Supplies one RxJava Action whose run method performs the step chosen by the integer kind on
 * target, cast to the type that kind expects. Kinds 0 to 12 have their own branches, most of which
 * only write a debug line tagged AppLog naming a class. Kind 1 clears a loading flag, kind 2 calls
 * setTransitioning with NEXT and false on a calendar view, and every other kind treats target as
 * ResultCallbacks and calls onComplete. Each branch null-checks target, so a null target fails
 * only when run is called.
 */
package app.blocks;

import app.calendar3.CalendarInteractorImpl;
import app.calendar3.CalendarPresenter;
import app.calendar3.CalendarView2;

import app.presenter.ChatListPresenter;
import app.presenter.CommentPresenter;
import app.presenter.ImagePresenter;
import app.presenter.PagePresenterHolder;
import app.presenter.RatingPresenter;
import app.presenter.ScreenState;
import app.presenter.StatePresenter;
import app.presenter.TagSearchPresenter;
import app.presenter.TeamPresenter;


import app.subscription.SubscriptionOwner;

import io.reactivex.functions.Action;

import java.util.Objects;

import ui.feedback.Direction;
import ui.feedback.ResultCallbacks;

public final class UnsubscribeAction implements Action {

    /**
     * Unchecked selector: values outside 0 to 12 reach the default branch, which completes target
     * as ResultCallbacks.
     */
    public final int kind;
    /**
     * Its runtime class must match the cast for the chosen kind; a mismatch throws
     * ClassCastException only once run executes.
     */
    public final Object target;

    public UnsubscribeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadAction loadAction = (LoadAction) target;
                Objects.requireNonNull(loadAction, "this$0");
                // Timber's tag applies only to the next logging call, so the following d call is
                // logged under AppLog with LoadAction's class name filling %s.
                timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
                logTree.tag("AppLog");
                logTree.d("%s is unsubscribe", new Object[]{LoadAction.class.getName()});
                break;
            case 1:
                CalendarInteractorImpl calendarInteractorImpl = (CalendarInteractorImpl) target;
                Objects.requireNonNull(calendarInteractorImpl, "this$0");
                // Same flag reset as kind 1 of DisposeAction, writing straight into the
                // interactor's state object.
                calendarInteractorImpl.state.loading = false;
                break;
            case 2:
                CalendarPresenter calendarPresenter = (CalendarPresenter) target;
                Objects.requireNonNull(calendarPresenter, "this$0");
                CalendarView2 calendarView2 = calendarPresenter.view;
                // When the presenter's view is null, this branch does nothing.
                if (calendarView2 != null) {
                    calendarView2.setTransitioning(Direction.NEXT, false);
                    break;
                }
                break;
            case 3:
                Objects.requireNonNull((SubscriptionOwner) target, "this$0");
                timber.log.Timber.Forest logTree2 = timber.log.Timber.Forest;
                logTree2.tag("AppLog");
                // String.valueOf on a Class yields its toString, which prefixes class or
                // interface, so the message reads like class
                // app.subscription.SubscriptionOwner.name is unsubscribe, unlike the bare names
                // logged by the other branches.
                logTree2.d(String.valueOf(SubscriptionOwner.class) + ".name is unsubscribe", new Object[0]);
                break;
            case 4:
                Objects.requireNonNull((TagSearchPresenter) target, "this$0");
                timber.log.Timber.Forest logTree3 = timber.log.Timber.Forest;
                logTree3.tag("AppLog");
                // The single class name is passed straight as the varargs format argument.
                logTree3.d("%s is unsubscribe", TagSearchPresenter.class.getName());
                break;
            case 5:
                Objects.requireNonNull((CommentPresenter) target, "this$0");
                Class cls = CommentPresenter.class;
                timber.log.Timber.Forest tree = timber.log.Timber.Forest;
                tree.tag("AppLog").d(cls.getName() + " is unsubscribe", new Object[0]);
                break;
            case 6:
                Objects.requireNonNull((ChatListPresenter) target, "this$0");
                Class cls2 = ChatListPresenter.class;
                timber.log.Timber.Forest tree2 = timber.log.Timber.Forest;
                tree2.tag("AppLog").d(cls2.getName() + " is unsubscribe", new Object[0]);
                break;
            case 7:
                Objects.requireNonNull((StatePresenter) target, "this$0");
                Class cls3 = StatePresenter.class;
                timber.log.Timber.Forest tree3 = timber.log.Timber.Forest;
                tree3.tag("AppLog").d(cls3.getName() + " is unsubscribe", new Object[0]);
                break;
            case 8:
                Objects.requireNonNull((PagePresenterHolder) target, "this$0");
                Class cls4 = PagePresenterHolder.class;
                timber.log.Timber.Forest tree4 = timber.log.Timber.Forest;
                tree4.tag("AppLog").d(cls4.getName() + " is unsubscribe", new Object[0]);
                break;
            case 9:
                Objects.requireNonNull((RatingPresenter) target, "this$0");
                Class cls5 = RatingPresenter.class;
                timber.log.Timber.Forest tree5 = timber.log.Timber.Forest;
                tree5.tag("AppLog").d(cls5.getName() + " is unsubscribe", new Object[0]);
                break;
            case 10:
                Objects.requireNonNull((ImagePresenter) target, "this$0");
                Class cls6 = ImagePresenter.class;
                timber.log.Timber.Forest tree6 = timber.log.Timber.Forest;
                tree6.tag("AppLog").d(cls6.getName() + " is unsubscribe", new Object[0]);
                break;
            case 11:
                Objects.requireNonNull((TeamPresenter) target, "this$0");
                Class cls7 = TeamPresenter.class;
                timber.log.Timber.Forest tree7 = timber.log.Timber.Forest;
                tree7.tag("AppLog").d(cls7.getName() + " is unsubscribe", new Object[0]);
                break;
            case 12:
                Objects.requireNonNull((ScreenState) target, "this$0");
                Class cls8 = ScreenState.class;
                timber.log.Timber.Forest tree8 = timber.log.Timber.Forest;
                tree8.tag("AppLog").d(cls8.getName() + " is unsubscribe", new Object[0]);
                break;
            default:
                ResultCallbacks resultCallbacks = (ResultCallbacks) target;
                // The null check reports $listener here instead of this$0, and onComplete is
                // called for every kind not matched above.
                Objects.requireNonNull(resultCallbacks, "$listener");
                resultCallbacks.onComplete();
                break;
        }
    }
}
