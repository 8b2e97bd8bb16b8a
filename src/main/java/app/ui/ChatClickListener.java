/*
 * Handles two kinds of click on a match chat screen, chosen by the kind given at construction:
 * kind 0 scrolls the chat list to the top and hides the action button, and any other value asks
 * the fragment's presenter to load a page for the fragment's match.
 */
package app.ui;

import android.view.View;

import app.presenter.ChatPresenter;

public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchChatFragment chatFragment;

    public ChatClickListener(MatchChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Scroll the chat back to the top and hide the button.
                MatchChatFragment fragment = chatFragment;
                fragment.getBinding().chatList.smoothScrollToPosition(0);
                fragment.getBinding().actionButton.hide();
                break;
            default:
                fragment = chatFragment;
                ChatPresenter chatPresenter = fragment.chatPresenter;
                chatPresenter.loadPage(fragment.matchId);
        }
    }
}
