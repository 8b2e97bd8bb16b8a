/*
 * RxJava action whose run does one of several unrelated cleanup steps, chosen by type. Types 0, 1,
 * 3, 8 and 12 cast owner to a specific class and change its state. Type 0 clears the interactor's
 * loading flag, type 1 notifies the games view, and types 3, 8 and 12 end a request on a view
 * state. Every other value, the default included, only writes an "is unsubscribe" line under the
 * AppLog tag and never reads owner. The type and owner must agree, since a mismatched owner makes
 * the cast throw ClassCastException.
 */
package app.calendar3;

import app.games.GamesPresenterImpl;
import app.presenter.ChatPresenterBase;
import app.presenter.LeaguePresenter;
import app.presenter.PlayerPresenter;
import app.presenter.RatingPresenter;
import app.presenter.VotePresenter;
import app.presenter.RepositoryHolder;
import app.presenter.SeriesPresenter;
import app.presenter.SettingsPresenter;
import app.presenter.TagSearchPresenter;
import app.presenter.UserPresenter;
import bracket.BracketPresenter;
import gameview.Game4View;
import io.reactivex.functions.Action;
import logging.Logger2;
import logtext.LogLines;
import logtext.LogTags;
import ui.feedback.Direction;

public final class UnsubscribeAction implements Action {
    public final Object owner;

    public final int type;

    public UnsubscribeAction(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                CalendarInteractorImpl interactor = (CalendarInteractorImpl) this.owner;
                interactor.state.loading = false;
                break;
            }

            case 1: {
                // owner must be a GamesPresenterImpl here; the view may be absent, in which case
                // nothing is notified.
                GamesPresenterImpl presenter = (GamesPresenterImpl) this.owner;
                Game4View view = presenter.view;
                if (view != null) {
                    // Reports the item change in the NEXT direction with false as the flag.
                    view.onItemStateChanged(Direction.NEXT, false);
                }
                break;
            }

            case 2: {
                // The logging cases differ only in the class named in the message, so owner may be
                // any object, even null.
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(UserPresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 3: {
                TagSearchPresenter presenter = (TagSearchPresenter) this.owner;

                presenter.viewState.onRequestFinished();

                break;
            }

            case 4: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(RepositoryHolder.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 5: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(PlayerPresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 6: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(SettingsPresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 7: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(ChatPresenterBase.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 8: {
                SeriesPresenter presenter = (SeriesPresenter) this.owner;

                presenter.viewState.onRequestFinished();

                break;
            }

            case 9: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(RatingPresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 10: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(LeaguePresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 11: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(VotePresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
                break;
            }

            case 12: {
                // The fully qualified name selects the RatingPresenter in package rating, a
                // different class from the app.presenter.RatingPresenter logged in case 9.
                rating.RatingPresenter presenter = (rating.RatingPresenter) this.owner;

                presenter.viewState.onRequestFinished();

                break;
            }
            // Any type outside 0 to 12, negatives included, logs as BracketPresenter.
            default: {
                Logger2.Tree tree = Logger2.tree;
                tree.log(LogLines.ofClass(BracketPresenter.class, LogTags.tagged(tree, "AppLog"), " is unsubscribe"));
            }
        }
    }
}
