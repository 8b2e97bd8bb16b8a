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

import app.model.CommentData;
import app.model.UrlBuilder;

import app.subscription.SubscriptionOwner;

import io.reactivex.functions.Action;

import app.utils.k_2;

import ui.feedback.Direction;
import ui.feedback.ResultCallbacks;

/**
 * One Action class stands in for many unsubscribe callbacks. kind selects the branch, and target
 * must be an instance of the class that branch casts to, or run throws ClassCastException.
 */
public final class UnsubscribeAction implements Action {

    public final int kind;
    public final Object target;

    public UnsubscribeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 12 have their own branches. Every other value, negatives included, reaches
        // the default, where target must be a ResultCallbacks.
        switch (kind) {
            case 0:
                LoadAction loadAction = (LoadAction) target;
                k_2.f(loadAction, "this$0");
                fh.a_2.a_3 logTree = fh.a_2.a;
                logTree.f("AppLog");
                logTree.a("%s is unsubscribe", new Object[]{LoadAction.class.getName()});
                break;
            case 1:
                CalendarInteractorImpl calendarInteractorImpl = (CalendarInteractorImpl) target;
                k_2.f(calendarInteractorImpl, "this$0");
                // Dropping the subscription also ends the load, so the loading flag is cleared
                // here as well.
                calendarInteractorImpl.state.loading = false;
                break;
            case 2:
                CalendarPresenter calendarPresenter = (CalendarPresenter) target;
                k_2.f(calendarPresenter, "this$0");
                CalendarView2 calendarView2 = calendarPresenter.view;
                // view may be null; then no transition is reset and the branch only exits.
                if (calendarView2 != null) {
                    calendarView2.setTransitioning(Direction.NEXT, false);
                    break;
                }
                break;
            case 3:
                k_2.f((SubscriptionOwner) target, "this$0");
                fh.a_2.a_3 logTree2 = fh.a_2.a;
                logTree2.f("AppLog");
                // String.valueOf on a Class gives its toString, so the message reads "class
                // app.subscription.SubscriptionOwner.name is unsubscribe", with a literal ".name"
                // after the full class name.
                logTree2.a(String.valueOf(SubscriptionOwner.class) + ".name is unsubscribe", new Object[0]);
                break;
            case 4:
                k_2.f((TagSearchPresenter) target, "this$0");
                fh.a_2.a_3 logTree3 = fh.a_2.a;
                logTree3.f("AppLog");
                logTree3.a("%s is unsubscribe", TagSearchPresenter.class.getName());
                break;
            case 5:
                k_2.f((CommentPresenter) target, "this$0");
                // Cases 5 to 12 share one shape and differ only in the class named in the log
                // message.
                Class cls = CommentPresenter.class;
                fh.a_2.a_3 tree = fh.a_2.a;
                tree.a(UrlBuilder.joinMessage(cls, CommentData.tagFor(tree, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 6:
                k_2.f((ChatListPresenter) target, "this$0");
                Class cls2 = ChatListPresenter.class;
                fh.a_2.a_3 tree2 = fh.a_2.a;
                tree2.a(UrlBuilder.joinMessage(cls2, CommentData.tagFor(tree2, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 7:
                k_2.f((StatePresenter) target, "this$0");
                Class cls3 = StatePresenter.class;
                fh.a_2.a_3 tree3 = fh.a_2.a;
                tree3.a(UrlBuilder.joinMessage(cls3, CommentData.tagFor(tree3, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 8:
                k_2.f((PagePresenterHolder) target, "this$0");
                Class cls4 = PagePresenterHolder.class;
                fh.a_2.a_3 tree4 = fh.a_2.a;
                tree4.a(UrlBuilder.joinMessage(cls4, CommentData.tagFor(tree4, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 9:
                k_2.f((RatingPresenter) target, "this$0");
                Class cls5 = RatingPresenter.class;
                fh.a_2.a_3 tree5 = fh.a_2.a;
                tree5.a(UrlBuilder.joinMessage(cls5, CommentData.tagFor(tree5, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 10:
                k_2.f((ImagePresenter) target, "this$0");
                Class cls6 = ImagePresenter.class;
                fh.a_2.a_3 tree6 = fh.a_2.a;
                tree6.a(UrlBuilder.joinMessage(cls6, CommentData.tagFor(tree6, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 11:
                k_2.f((TeamPresenter) target, "this$0");
                Class cls7 = TeamPresenter.class;
                fh.a_2.a_3 tree7 = fh.a_2.a;
                tree7.a(UrlBuilder.joinMessage(cls7, CommentData.tagFor(tree7, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 12:
                k_2.f((ScreenState) target, "this$0");
                Class cls8 = ScreenState.class;
                fh.a_2.a_3 tree8 = fh.a_2.a;
                tree8.a(UrlBuilder.joinMessage(cls8, CommentData.tagFor(tree8, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            default:
                // Unlike the numbered kinds, this branch completes a listener rather than only
                // logging.
                ResultCallbacks resultCallbacks = (ResultCallbacks) target;
                k_2.f(resultCallbacks, "$listener");
                resultCallbacks.onComplete();
                break;
        }
    }
}
