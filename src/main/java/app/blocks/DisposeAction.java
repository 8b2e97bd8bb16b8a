/*
 * Supplies one RxJava Action whose run method performs one of twelve cleanup steps, picked by the
 * integer kind and applied to target after a cast to the type that kind expects. Kinds 0 to 10
 * have their own branches, and every other value falls to the TeamPresenter branch. Steps include
 * hiding a loading view, clearing a loading flag, notifying a listener, releasing a view, or
 * writing a debug line tagged AppLog. Every branch checks target for null before using it, so a
 * null target fails only when run is called.
 */
package app.blocks;

import app.games.GamesPresenterImpl;

import base.LoadingView;

import app.calendar3.CalendarInteractorImpl;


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

import java.util.Objects;

import ui.feedback.Direction;

public final class DisposeAction implements Action {

    /**
     * Branch selector that is never range-checked, so e.g. -1 or 42 runs the default TeamPresenter
     * branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen kind casts to, e.g. a CalendarInteractorImpl for
     * kind 1; a mismatch throws ClassCastException from run, not from the constructor.
     */
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadAction loadAction = (LoadAction) target;
                // A null target survives the cast, so this check is what turns it into a
                // NullPointerException carrying the message this$0.
                Objects.requireNonNull(loadAction, "this$0");
                loadAction.view.hideLoading();
                break;
            case 1:
                CalendarInteractorImpl calendarInteractorImpl = (CalendarInteractorImpl) target;
                Objects.requireNonNull(calendarInteractorImpl, "this$0");
                calendarInteractorImpl.state.loading = false;
                break;
            case 2:
                GamesPresenterImpl gamesPresenterImpl = (GamesPresenterImpl) target;
                Objects.requireNonNull(gamesPresenterImpl, "this$0");
                TournamentAdapterListener tournamentAdapterListener = gamesPresenterImpl.view;
                // The view field may be null, in which case this branch does nothing.
                if (tournamentAdapterListener != null) {
                    tournamentAdapterListener.onItemStateChanged(Direction.NEXT, false);
                    break;
                }
                break;
            case 3:
                // Here target is used only for the type and null checks; the logged text comes
                // from the class name, e.g. app.presenter.TagListPresenter is unsubscribe.
                Objects.requireNonNull((TagListPresenter) target, "this$0");
                Class cls = TagListPresenter.class;
                timber.log.Timber.Forest tree = timber.log.Timber.Forest;
                tree.tag("AppLog").d(cls.getName() + " is unsubscribe", new Object[0]);
                break;
            case 4:
                Objects.requireNonNull((AuthPresenter) target, "this$0");
                Class cls2 = AuthPresenter.class;
                timber.log.Timber.Forest tree2 = timber.log.Timber.Forest;
                tree2.tag("AppLog").d(cls2.getName() + " is unsubscribe", new Object[0]);
                break;
            case 5:
                Objects.requireNonNull((UserPresenter) target, "this$0");
                Class cls3 = UserPresenter.class;
                timber.log.Timber.Forest tree3 = timber.log.Timber.Forest;
                tree3.tag("AppLog").d(cls3.getName() + " is unsubscribe", new Object[0]);
                break;
            case 6:
                TagSearchPresenter tagSearchPresenter = (TagSearchPresenter) target;
                Objects.requireNonNull(tagSearchPresenter, "this$0");
                tagSearchPresenter.view.onRelease();
                break;
            case 7:
                Objects.requireNonNull((AdPlacesLoader) target, "this$0");
                Class cls4 = AdPlacesLoader.class;
                timber.log.Timber.Forest tree4 = timber.log.Timber.Forest;
                tree4.tag("AppLog").d(cls4.getName() + " is unsubscribe", new Object[0]);
                break;
            case 8:
                PlayerPresenter playerPresenter = (PlayerPresenter) target;
                Objects.requireNonNull(playerPresenter, "this$0");
                playerPresenter.view.hideLoading();
                break;
            case 9:
                Objects.requireNonNull((SeriesPresenter) target, "this$0");
                timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
                // Timber's tag sets a one-time tag for the next logging call, so this split form
                // logs under AppLog just like the chained calls in the other branches, with the
                // class name passed as the %s argument.
                logTree.tag("AppLog");
                logTree.d("%s is unsubscribe", new Object[]{SeriesPresenter.class.getName()});
                break;
            case 10:
                Objects.requireNonNull((ImagePresenter) target, "this$0");
                Class cls5 = ImagePresenter.class;
                timber.log.Timber.Forest tree5 = timber.log.Timber.Forest;
                tree5.tag("AppLog").d(cls5.getName() + " is unsubscribe", new Object[0]);
                break;
            default:
                TeamPresenter teamPresenter = (TeamPresenter) target;
                Objects.requireNonNull(teamPresenter, "this$0");
                // getView may return null, and hideLoading is called only when it does not.
                view.TeamView loadingView = teamPresenter.getView();
                if (loadingView != null) {
                    loadingView.hideLoading();
                    break;
                }
                break;
        }
    }
}
