/*
 * Runs a two-step share job off the main thread and reports the outcome to a ResultCallbacks
 * listener. Both final handlers are stateless singletons: the success value is ignored once the
 * listener is told, and errors are logged and recorded.
 */
package app.common

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ui.feedback.ResultCallbacks

@SuppressLint("InflateParams")
object ShareHelper {

  // Static for the Java click listeners that share a card.
  @JvmStatic
  fun share(v: View, listener: ResultCallbacks) {
    // The second ShareImageTask starts only after the first succeeds; a failure in either skips
    // the rest and reaches onError, then ShareErrorLogger.
    Single.fromCallable(ShareImageTask(0, v))
        .flatMap { Single.fromCallable(ShareImageTask(1, v)) }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnError(listener::onError)
        .doOnSuccess { listener.onComplete() }
        .subscribe(ShareSuccessHandler.instance, ShareErrorLogger.instance)
  }

  private class ShareSuccessHandler private constructor() : (Any) -> Unit {
    override fun invoke(unit: Any) {
    }

    companion object {
      val instance = ShareSuccessHandler()
    }
  }

  /**
   * Logs the error and reports it.
   */
  private class ShareErrorLogger private constructor() : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      val logger = Timber.Forest
      // The tag applies to the next log call only.
      logger.tag("AppError")
      logger.e(Log.getStackTraceString(throwable))
      recordException(throwable)
    }

    companion object {
      val instance = ShareErrorLogger()
    }
  }
}
