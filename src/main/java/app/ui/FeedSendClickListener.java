package app.ui;

import android.view.View;

import calls.CallObservables;
import cyber.ru.App;
import io.reactivex.Single;
import presenter.ChatCreatedConsumer;
import app.presenter.ChatModelMapper;
import app.presenter.ChatPresenter;
import app.presenter.ErrorHandler2;
import app.presenter.NewChatConsumer;
import reactive.StreamBinder;
import requests.ChatMessageRequest;
import text.TextJoiner;
import app.model.UrlBuilder;
import app.board.RxCallbackWrapper;

/**
 * Kind 0 sends the input text as a message to fragment.chatId. Any other kind reloads that same
 * chat through the presenter.
 */
public final class FeedSendClickListener implements View.OnClickListener {
    public final int kind;
    public final MatchChatFragment2 feedFragment;

    public FeedSendClickListener(MatchChatFragment2 feedFragment, int kind) {
        this.kind = kind;
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Sends the typed text as a message to the chat.
                MatchChatFragment2 fragment = feedFragment;
                // The input is disabled before the request is built, so the text cannot be edited
                // while the send is in progress.
                fragment.getBinding().progressBar.setProgress(50);
                fragment.getBinding().input.setEnabled(false);
                // Unlike the match chat listener, this passes matchId to the tracker without
                // String.valueOf. The path is joined from "game/", the id and "/chat".
                App.Companion.getInstance().getAnalyticsTracker().logEvent("game/chat_post", fragment.matchId, TextJoiner.join(UrlBuilder.start("game/"), fragment.matchId, "/chat"));
                ChatPresenter chatPresenter = fragment.chatPresenter;
                String chatId = fragment.chatId;
                String text = String.valueOf(fragment.getBinding().input.getText());
                io.reactivex.internal.operators.observable.d response = CallObservables.from(chatPresenter.client.newChat(new ChatMessageRequest(chatId, text)));
                io.reactivex.internal.operators.observable.a0_2 responseSingle = new io.reactivex.internal.operators.observable.a0_2<>(response);
                ChatCreatedConsumer createdConsumer = new ChatCreatedConsumer(chatPresenter);
                RxAdapter sideEffect = new RxAdapter(createdConsumer, 24);
                // ChatCreatedConsumer sees the response before ChatModelMapper runs. Binding to
                // streamScope comes after mapping, and subscribing comes last.
                io.reactivex.internal.operators.single.f_2 tapped = new io.reactivex.internal.operators.single.f_2<>(responseSingle,
                        sideEffect);
                ChatModelMapper modelMapper = new ChatModelMapper(chatPresenter);
                RxFunctionAdapter mapper = new RxFunctionAdapter(modelMapper, 20);
                io.reactivex.internal.operators.single.n_2 subscribed = StreamBinder.bindSingle(new io.reactivex.internal.operators.single.k_2<>(tapped,
                        mapper), chatPresenter.streamScope).d(io.reactivex.schedulers.a_2.b);
                io.reactivex.android.schedulers.c_2 mainScheduler = io.reactivex.android.schedulers.a_2.a();
                Single result = new io.reactivex.internal.operators.single.l_2<>(subscribed, mainScheduler);
                NewChatConsumer newChatConsumer = new NewChatConsumer(chatPresenter);
                RxCallbackWrapper onSuccess = new RxCallbackWrapper(newChatConsumer, 18);
                ErrorHandler2 errorHandler = new ErrorHandler2(chatPresenter);
                // Success reaches NewChatConsumer and errors reach ErrorHandler2. Both are built
                // on the presenter.
                result.subscribe(onSuccess, new RxAdapter(errorHandler, 25));
                break;

            default:
                fragment = feedFragment;
                chatPresenter = fragment.chatPresenter;
                chatPresenter.loadChat(fragment.chatId);
                break;
        }

    }

}
