package app.ui;

import android.view.View;

/**
 * The GraphQL chat's counterpart of ChatClickListener: kind 0 scrolls the chat back to the top and
 * hides the button; every other kind asks for the next page again.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchChatFragment2 chatFragment;

    public ClickListener(MatchChatFragment2 chatFragment, int kind) {
        this.kind = kind;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                chatFragment.getBinding().chatList.smoothScrollToPosition(0);
                chatFragment.getBinding().fab.hide();
                break;
            default:
                chatFragment.fetchNext();
        }
    }
}
