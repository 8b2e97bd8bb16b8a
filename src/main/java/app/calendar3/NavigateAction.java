/*
 * RxJava action that, when run, clears the transitioning flag for its stored direction on the
 * presenter's calendar view, and does nothing while the presenter holds no view.
 */
package app.calendar3;

import io.reactivex.functions.Action;

import ui.feedback.Direction;

public final class NavigateAction implements Action {
    public final Direction direction;

    public final CalendarPresenter owner;

    public NavigateAction(CalendarPresenter owner, Direction direction) {
        this.owner = owner;
        this.direction = direction;
    }

    @Override
    public final void run() {
        CalendarView2 view = owner.view;
        if (view != null)
            view.setTransitioning(direction, false);
    }
}
