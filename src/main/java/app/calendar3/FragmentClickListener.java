/*
 * Click handler for the tournament list whose type picks the presenter call: 0 scrolls the list to
 * today and any other value refreshes it.
 */
package app.calendar3;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final TournamentListFragment fragment;

    public final int type;

    public FragmentClickListener(TournamentListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                this.fragment.getPresenter().scrollToToday();
                break;
            // Every type other than 0, negatives included, lands here.
            default:
                this.fragment.getPresenter().refresh();
        }
    }
}
