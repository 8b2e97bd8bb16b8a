/*
 * Handles the send and load-earlier clicks of the match chat fragment, picked by kind. Kind 0
 * reads the input text, shows progress, disables the input, logs an analytics event and sends the
 * text through the presenter's API. The result then passes through adapters that wrap presenter
 * helpers and is delivered on the main thread. Any other kind asks the fragment to load earlier
 * messages, starting from the last adapter position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cyber.ru.App;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.presenter.ChatPresenter;
import presenter.CommentErrorHandler;
import presenter.CommentPostedConsumer;
import app.presenter.UnauthorizedErrorMapper;
import presenter.CommentResultMapper;

public final class ChatSendClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchChatFragment chatFragment;

    public ChatSendClickListener(MatchChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Posts the typed text as a comment to the match chat.
                MatchChatFragment fragment = chatFragment;
                fragment.getBinding().progressBar.setProgress(50);
                fragment.getBinding().input.setEnabled(false);
                // The match id is logged both as the event value and inside the chat path, so
                // match 42 gives "game/42/chat".
                App.Companion.getInstance().getAnalyticsTracker().logEvent("game/chat_post", String.valueOf(fragment.matchId), "game/" + fragment.matchId + "/chat");
                ChatPresenter chatPresenter = fragment.chatPresenter;
                String text = String.valueOf(fragment.getBinding().input.getText());
                int matchId = fragment.matchId;
                Observable comments = chatPresenter.getRepository().getApi().sendChatMessage(text, matchId);
                UnauthorizedErrorMapper resultConsumer = new UnauthorizedErrorMapper();
                RxAdapter onNext = new RxAdapter(resultConsumer, 27);
                // Order matters here. The raw result first passes UnauthorizedErrorMapper, is then
                // mapped through the presenter, and is bound to the presenter's streamScope before
                // subscribing.
                Observable tapped = comments.doOnNext(onNext);
                CommentResultMapper resultMapper = new CommentResultMapper(chatPresenter);
                RxAdapter mapper = new RxAdapter(resultMapper, 23);
                // Network work is subscribed on the io scheduler, while results and errors come
                // back on the main thread, where the presenter consumers can touch views; compose
                // ties the stream to the provider's lifecycle.
                Observable scheduled = tapped.map(mapper).compose(chatPresenter.getProvider().bindToLifecycle())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CommentPostedConsumer postedConsumer = new CommentPostedConsumer(chatPresenter);
                RxAdapter onSuccess = new RxAdapter(postedConsumer, 21);
                CommentErrorHandler errorHandler = new CommentErrorHandler(chatPresenter);
                scheduled.subscribe(onSuccess, new RxAdapter(errorHandler, 28));
                break;

            default:
                fragment = chatFragment;
                RecyclerView.Adapter adapter = fragment.getBinding().chatList.getAdapter();
                // With 20 items this passes 19; with no adapter, or with an empty one, it passes
                // -1.
                int lastPosition = adapter != null ? adapter.getItemCount() - 1 : -1;
                fragment.loadPreviousChats(lastPosition);
        }
    }

}
