/*
 * votePoll runs on the io scheduler, and its answer is mapped the way ItemMapper maps it. The
 * result reaches the view on the main thread, together with the row holder and the chosen answer.
 * The lifecycle binding drops the callback once the provider's lifecycle ends. A failure is
 * recorded and logged, and the view is not told.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import app.common.recordException
import app.mapper.ModelMapper
import app.model.SendPollErrorModel
import app.model.SendPollModel
import app.rx.ReactiveFactory
import app.ui.items.PollViewHolder
import app.view.PollVoteListener
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.model.PollModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Sends a vote in a feed poll (votePoll) and hands the answer, mapped to a SendPollModel, to the
 * view together with the row it came from.
 */
@SuppressLint("CheckResult")
class PollVotePresenter(private val repository: ReactiveFactory,
                        private val view: PollVoteListener,
                        private val provider: LifecycleProvider<*>) {

    private val mapper = ModelMapper()

    /**
     * answerId is both the answer sent to the server and the value passed back to the view with
     * the holder.
     */
    fun vote(postId: Int, postPosition: Int, holder: PollViewHolder, answerId: Int) {
        // The poll is null when the mapped data is not a PollModel, because of as?.
        repository.api
            .votePoll(postId, answerId)
            .map { SendPollModel(it.status, it.error?.let { e -> SendPollErrorModel(e.message, e.code) },
                mapper.toModel(it.data) as? PollModel) }
            .compose(provider.bindToLifecycle<SendPollModel>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onPollVoted(it, holder, answerId) }, {
                // The tag set on the next line applies only to the Timber.e call that follows it.
                it.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(it))
            })
    }
}
