/*
 * Sends a series chat message or reloads the chat, chosen by kind. For kind 0 it shows progress,
 * disables the input, logs an analytics event, and runs a GraphQL mutation with the fragment's
 * chat id and the typed text. The raw response first goes to a side-effect adapter and is then
 * mapped by an adapter around the presenter's mapper. It finally reaches the success or error
 * adapter on the main thread. Other kinds ask the presenter to reload the chat by its id.
 */
package app.ui;

import android.view.View;

import com.apollographql.apollo.rx2.Rx2Apollo;
import cyber.ru.App;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.presenter.ChatCreatedConsumer;
import app.presenter.ChatModelMapper;
import app.presenter.ChatPresenter;
import app.presenter.ErrorHandler2;
import app.presenter.NewChatConsumer;
import app.zenveria.CreateSeriesChatMessageMutation;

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
                fragment.getBinding().progressBar.setProgress(50);
                fragment.getBinding().input.setEnabled(false);
                App.Companion.getInstance().getAnalyticsTracker().logEvent("game/chat_post", fragment.matchId, "game/" + fragment.matchId + "/chat");
                ChatPresenter chatPresenter = fragment.chatPresenter;
                String chatId = fragment.chatId;
                String text = String.valueOf(fragment.getBinding().input.getText());
                // singleOrError turns the Apollo call stream into a Single, which fails if the
                // stream completes with no response or emits more than one.
                Single responseSingle = Rx2Apollo.from(chatPresenter.getStore().mutate(new CreateSeriesChatMessageMutation(chatId, text))).singleOrError();
                ChatCreatedConsumer createdConsumer = new ChatCreatedConsumer(chatPresenter);
                RxAdapter sideEffect = new RxAdapter(createdConsumer, 24);
                Single tapped = responseSingle.doOnSuccess(sideEffect);
                ChatModelMapper modelMapper = new ChatModelMapper(chatPresenter);
                RxAdapter mapper = new RxAdapter(modelMapper, 20);
                // The mutation runs on the io scheduler; observeOn below moves the success and
                // error callbacks to the main thread, and the lifecycle binding ties the request
                // to the presenter provider's lifecycle.
                Single subscribed = tapped.map(mapper).compose(chatPresenter.getProvider().bindToLifecycle()).subscribeOn(Schedulers.io());
                io.reactivex.Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Single result = subscribed.observeOn(mainScheduler);
                NewChatConsumer newChatConsumer = new NewChatConsumer(chatPresenter);
                RxAdapter onSuccess = new RxAdapter(newChatConsumer, 18);
                ErrorHandler2 errorHandler = new ErrorHandler2(chatPresenter);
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
