/*
 * Binds a CoordinatorLayout-rooted list screen. bind looks up five children in a fixed order and
 * casts each one. When all are found, it passes them with the cast root to the constructor. A
 * missing child ends binding with a NullPointerException naming that id. Two fields differ from
 * their ids: tournamentList comes from R.id.rvTournament and statusLayout from R.id.status.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import cyber.ru.ui.widget.StatusLayout;

import ru.cyber.R;
import androidx.viewbinding.ViewBindings;

public final class TournamentListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final FloatingActionButton fabRating;

    public final FloatingActionButton fabUp;

    /**
     * Filled from R.id.rvTournament, not from an id matching the field name.
     */
    public final RecyclerView tournamentList;

    /**
     * Filled from R.id.status. The cast requires the app's StatusLayout class or a subclass.
     */
    public final StatusLayout statusLayout;

    /**
     * The cast requires a SwipyRefreshLayout, or a subclass, under R.id.swipeToRefresh.
     */
    public final SwipyRefreshLayout swipeToRefresh;

    /**
     * Assigns all six references with no checks. Only bind guarantees they are non-null.
     */
    public TournamentListBinding(
            CoordinatorLayout rootView,
            FloatingActionButton fabRating,
            FloatingActionButton fabUp,
            RecyclerView tournamentList,
            StatusLayout statusLayout,
            SwipyRefreshLayout swipeToRefresh
    ) {
        this.rootView = rootView;
        this.fabRating = fabRating;
        this.fabUp = fabUp;
        this.tournamentList = tournamentList;
        this.statusLayout = statusLayout;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookup order is fabRating, fabUp, rvTournament, status, swipeToRefresh. Because id always
     * holds the id currently being searched, a run that finds fabUp but not rvTournament throws
     * with rvTournament's resource name.
     */
    public static TournamentListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fabRating;
            FloatingActionButton fabRating = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fabRating);
            if (fabRating != null) {
                id = R.id.fabUp;
                FloatingActionButton fabUp = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fabUp);
                if (fabUp != null) {
                    id = R.id.rvTournament;
                    RecyclerView tournamentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTournament);
                    if (tournamentList != null) {
                        id = R.id.status;
                        StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.status);
                        if (statusLayout != null) {
                            id = R.id.swipeToRefresh;
                            SwipyRefreshLayout swipeToRefresh = (SwipyRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeToRefresh);
                            if (swipeToRefresh != null) {
                                // The root is cast to CoordinatorLayout only here, after all five
                                // children have been found.
                                return new TournamentListBinding(
                                        (CoordinatorLayout) rootView, fabRating, fabUp, tournamentList,
                                        statusLayout, swipeToRefresh
                                );
                            }
                        }
                    }
                }
            }
        }

        // Converts the failing id to its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id does not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
