package util

import app.utils.AppUtils
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Flowable

/**
 * The flowable bound to the lifecycle (AppUtils.bindStream): it completes when the lifecycle
 * ends.
 */
fun <T> wrapFlowable(flowable: Flowable<T>, lifecycle: LifecycleProvider<*>): Flowable<T> =
    with(AppUtils) { flowable.bindStream(lifecycle) }
