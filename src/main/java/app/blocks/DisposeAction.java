package app.blocks;

import app.games.GamesPresenterImpl;

import app.loading.LoadingView;

import app.calendar3.CalendarInteractorImpl;

import app.model.CommentData;
import app.model.UrlBuilder;

import app.presenter.AuthPresenter;
import app.presenter.ImagePresenter;
import app.presenter.PlayerPresenter;
import app.presenter.SeriesPresenter;
import app.presenter.TagListPresenter;
import app.presenter.TagSearchPresenter;
import app.presenter.TeamPresenter;
import app.presenter.UserPresenter;

import app.presenter.AdPlacesLoader;

import tournament.TournamentAdapterListener;

import io.reactivex.functions.Action;

import app.utils.k_2;

import ui.feedback.Direction;

/**
 * The dispose-time counterpart is built the same way. kind picks the branch, and target must match
 * that branch's cast or run throws ClassCastException.
 */
public final class DisposeAction implements Action {

    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 10 have explicit branches. Any other value falls to the default and needs a
        // TeamPresenter target.
        switch (kind) {
            case 0:
                LoadAction loadAction = (LoadAction) target;
                k_2.f(loadAction, "this$0");
                // Disposal ends the request, so the loading indicator is hidden here.
                loadAction.view.hideLoading();
                break;
            case 1:
                CalendarInteractorImpl calendarInteractorImpl = (CalendarInteractorImpl) target;
                k_2.f(calendarInteractorImpl, "this$0");
                // This is the same reset as kind 1 of UnsubscribeAction: the loading flag is
                // cleared when the subscription goes away.
                calendarInteractorImpl.state.loading = false;
                break;
            case 2:
                GamesPresenterImpl gamesPresenterImpl = (GamesPresenterImpl) target;
                k_2.f(gamesPresenterImpl, "this$0");
                TournamentAdapterListener tournamentAdapterListener = gamesPresenterImpl.view;
                // view may be null; then no listener is notified.
                if (tournamentAdapterListener != null) {
                    tournamentAdapterListener.onItemStateChanged(Direction.NEXT, false);
                    break;
                }
                break;
            case 3:
                k_2.f((TagListPresenter) target, "this$0");
                // Kinds 3, 4, 5, 7 and 10 only log; they change no state.
                Class cls = TagListPresenter.class;
                fh.a_2.a_3 tree = fh.a_2.a;
                tree.a(UrlBuilder.joinMessage(cls, CommentData.tagFor(tree, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 4:
                k_2.f((AuthPresenter) target, "this$0");
                Class cls2 = AuthPresenter.class;
                fh.a_2.a_3 tree2 = fh.a_2.a;
                tree2.a(UrlBuilder.joinMessage(cls2, CommentData.tagFor(tree2, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 5:
                k_2.f((UserPresenter) target, "this$0");
                Class cls3 = UserPresenter.class;
                fh.a_2.a_3 tree3 = fh.a_2.a;
                tree3.a(UrlBuilder.joinMessage(cls3, CommentData.tagFor(tree3, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 6:
                TagSearchPresenter tagSearchPresenter = (TagSearchPresenter) target;
                k_2.f(tagSearchPresenter, "this$0");
                tagSearchPresenter.view.hideLoading();
                break;
            case 7:
                k_2.f((AdPlacesLoader) target, "this$0");
                Class cls4 = AdPlacesLoader.class;
                fh.a_2.a_3 tree4 = fh.a_2.a;
                tree4.a(UrlBuilder.joinMessage(cls4, CommentData.tagFor(tree4, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            case 8:
                PlayerPresenter playerPresenter = (PlayerPresenter) target;
                k_2.f(playerPresenter, "this$0");
                playerPresenter.view.hideLoading();
                break;
            case 9:
                k_2.f((SeriesPresenter) target, "this$0");
                fh.a_2.a_3 logTree = fh.a_2.a;
                logTree.f("AppLog");
                logTree.a("%s is unsubscribe", new Object[]{SeriesPresenter.class.getName()});
                break;
            case 10:
                k_2.f((ImagePresenter) target, "this$0");
                Class cls5 = ImagePresenter.class;
                fh.a_2.a_3 tree5 = fh.a_2.a;
                tree5.a(UrlBuilder.joinMessage(cls5, CommentData.tagFor(tree5, "AppLog"), " is unsubscribe"), new Object[0]);
                break;
            default:
                TeamPresenter teamPresenter = (TeamPresenter) target;
                k_2.f(teamPresenter, "this$0");
                // Only this branch checks its loading view for null; a null one is skipped.
                LoadingView loadingView = teamPresenter.loadingView;
                if (loadingView != null) {
                    loadingView.hideLoading();
                    break;
                }
                break;
        }
    }
}
