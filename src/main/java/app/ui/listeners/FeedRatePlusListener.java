/*
 * Handles two clicks on a FeedActivity, picked by kind. Kind 0 goes back through onBackPressed.
 * Any other kind shows a count one higher and sends a "plus" vote through the activity's voter,
 * doing nothing when the activity's type is null.
 */
package app.ui.listeners;

import android.view.View;

import app.presenter.RatingPresenter3;
import cyber.ru.App;
import cyber.ru.activities.FeedActivity;

public final class FeedRatePlusListener implements View.OnClickListener {
    public final int kind;
    public final FeedActivity activity;

    public FeedRatePlusListener(FeedActivity feedActivity, int kind) {
        this.kind = kind;
        this.activity = feedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedActivity feedActivity = this.activity;
                feedActivity.onBackPressed();
                return;
            default:
                FeedActivity feedActivity2 = this.activity;
                String str = feedActivity2.type;
                if (str != null) {
                    // Display only: with rateCount 5 the label shows 6 on every click, since
                    // rateCount is not updated here.
                    feedActivity2.getBinding().txtRateCount.setText(String.valueOf(feedActivity2.rateCount + 1));
                    App instance2 = App.instance;
                    App.Companion.getInstance().getAnalyticsTracker().logEvent("content/rate/plus", String.valueOf(feedActivity2.itemId), feedActivity2.getId());
                    RatingPresenter3 ratingPresenter = feedActivity2.voter;
                    String valueOf = String.valueOf(feedActivity2.itemId);
                    // The same ordered substring mapping as the minus vote, so "material_video" is
                    // sent as "article".
                    if (str.contains("blog")) {
                        str = "post";
                    } else if (str.contains("material")) {
                        str = "article";
                    } else if (str.contains("video")) {
                        str = "video";
                    }
                    ratingPresenter.vote("plus", valueOf, str);
                    return;
                }
                return;
        }
    }
}
