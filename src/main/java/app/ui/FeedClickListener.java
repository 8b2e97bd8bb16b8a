/*
 * Handles two clicks on the second match chat fragment, chosen by kind: kind 0 smooth-scrolls the
 * chat list to position 0 and hides the floating button, and every other kind hands off to the
 * fragment's sendComment.
 */
package app.ui;

import android.view.View;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchChatFragment2 feedFragment;

    public FeedClickListener(MatchChatFragment2 feedFragment, int kind) {
        this.kind = kind;
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Scroll the chat back to the top and hide the button.
                MatchChatFragment2 fragment = feedFragment;
                fragment.getBinding().chatList.smoothScrollToPosition(0);
                fragment.getBinding().fab.hide();
                break;
            default:
                fragment = feedFragment;
                fragment.sendComment();
                break;
        }
    }
}
