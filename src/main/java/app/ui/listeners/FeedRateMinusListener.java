/*
 * Handles two clicks on a FeedActivity, picked by kind. Kind 0 logs a comment click and opens
 * FeedCommentsListActivity through the activity's commentLauncher. Any other kind shows a count
 * one lower and sends a vote through the activity's voter. Both read the activity's fields at
 * click time, so the current itemId, type and rateCount are the ones used.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.presenter.RatingPresenter3;
import cyber.ru.App;
import cyber.ru.activities.FeedActivity;
import cyber.ru.activities.FeedCommentsListActivity;

public final class FeedRateMinusListener implements View.OnClickListener {
    public final int kind;
    public final FeedActivity activity;

    public FeedRateMinusListener(FeedActivity feedActivity, int kind) {
        this.kind = kind;
        this.activity = feedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedActivity feedActivity = this.activity;
                App instance2 = App.instance;
                App.Companion.getInstance().getAnalyticsTracker().logEvent("content/comment_new", "click", feedActivity.getId());
                // The comments screen receives the activity's itemId and type as the "id" and
                // "type" extras.
                Intent putExtra = new Intent(feedActivity, FeedCommentsListActivity.class).putExtra("id", feedActivity.itemId).putExtra("type", feedActivity.type);
                ActivityResultLauncher launcher = feedActivity.commentLauncher;
                if (launcher != null) {
                    launcher.launch(putExtra);
                    return;
                } else {
                    // A null launcher throws UninitializedPropertyAccessException instead of
                    // opening the screen.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feedCommentsListResultLauncher");
                    throw null;
                }
            default:
                FeedActivity feedActivity2 = this.activity;
                String str = feedActivity2.type;
                // With a null type the click does nothing: no label change, no log and no vote.
                if (str != null) {
                    // Only the label changes and rateCount itself is not written, so with
                    // rateCount 5 every click shows 4.
                    feedActivity2.getBinding().txtRateCount.setText(String.valueOf(feedActivity2.rateCount - 1));
                    App instance22 = App.instance;
                    App.Companion.getInstance().getAnalyticsTracker().logEvent("content/rate/minus", String.valueOf(feedActivity2.itemId), feedActivity2.getId());
                    RatingPresenter3 ratingPresenter = feedActivity2.voter;
                    String valueOf = String.valueOf(feedActivity2.itemId);
                    // The type is mapped by substring in this order, so "blog" wins over the
                    // others: "blog_video" is sent as "post", and a type matching none is sent
                    // unchanged.
                    if (str.contains("blog")) {
                        str = "post";
                    } else if (str.contains("material")) {
                        str = "article";
                    } else if (str.contains("video")) {
                        str = "video";
                    }
                    ratingPresenter.vote("fuuu", valueOf, str);
                    return;
                }
                return;
        }
    }
}
