package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cyber.ru.App;
import io.reactivex.Observable;
import app.presenter.ChatPresenter;
import presenter.CommentErrorHandler;
import presenter.CommentPostedConsumer;
import presenter.CommentResultConsumer;
import presenter.CommentResultMapper;
import reactive.StreamBinder;
import app.model.UrlBuilder;
import app.board.RxCallbackWrapper;

/**
 * Kind 0 posts the input text as a comment. Any other kind asks the fragment for earlier chats,
 * starting from the last adapter position.
 */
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
                // Progress is shown and the input is disabled before the request is built, so the
                // text cannot change while it is being posted.
                fragment.getBinding().progressBar.setProgress(50);
                fragment.getBinding().input.setEnabled(false);
                // The match id is logged twice: once as a string label, and once inside a path
                // joined from "game/", the id and "/chat".
                App.Companion.getInstance().getAnalyticsTracker().logEvent("game/chat_post", String.valueOf(fragment.matchId), UrlBuilder.join(UrlBuilder.start("game/"), fragment.matchId, "/chat"));
                ChatPresenter chatPresenter = fragment.chatPresenter;
                String text = String.valueOf(fragment.getBinding().input.getText());
                int matchId = fragment.matchId;
                Observable comments = chatPresenter.repository.api.postComment(text, matchId);
                CommentResultConsumer resultConsumer = CommentResultConsumer.INSTANCE;
                RxAdapter onNext = new RxAdapter(resultConsumer, 27);
                io.reactivex.internal.functions.a_2.h_2 errorCallback = io.reactivex.internal.functions.a_2.d_3;
                io.reactivex.internal.functions.a_2.g_2 completeCallback = io.reactivex.internal.functions.a_2.c;
                // Order matters here. The raw result first passes CommentResultConsumer, is then
                // mapped through the presenter, and is bound to the presenter's streamScope before
                // subscribing.
                io.reactivex.internal.operators.observable.g_2 tapped = new io.reactivex.internal.operators.observable.g_2<>(comments,
                        onNext, errorCallback, completeCallback);
                CommentResultMapper resultMapper = new CommentResultMapper(chatPresenter);
                RxFunctionAdapter mapper = new RxFunctionAdapter(resultMapper, 23);
                Observable scheduled = StreamBinder.bindObservable(new io.reactivex.internal.operators.observable.r_2<>(tapped, mapper),
                        chatPresenter.streamScope).g(io.reactivex.schedulers.a_2.b).e(io.reactivex.android.schedulers.a_2.a());
                CommentPostedConsumer postedConsumer = new CommentPostedConsumer(chatPresenter);
                RxCallbackWrapper onSuccess = new RxCallbackWrapper(postedConsumer, 21);
                CommentErrorHandler errorHandler = new CommentErrorHandler(chatPresenter);
                // Success goes to CommentPostedConsumer and errors go to CommentErrorHandler. Both
                // hold the presenter, not the fragment.
                scheduled.subscribe(onSuccess, new RxAdapter(errorHandler, 28));
                break;

            default:
                fragment = chatFragment;
                RecyclerView.Adapter adapter = fragment.getBinding().chatList.getAdapter();
                // With 10 items this passes 9. With an empty adapter or no adapter, -1 is passed.
                int lastPosition = adapter != null ? adapter.getItemCount() - 1 : -1;
                fragment.loadPreviousChats(lastPosition);
        }
    }

}
