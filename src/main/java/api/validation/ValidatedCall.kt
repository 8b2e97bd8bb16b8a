/*
 * Retries a delegate executor after captcha, validation or user-confirmation errors, using answers
 * from a validation handler. Each attempt first waits on the shared latch. A handled error becomes
 * context fields or new credentials for the next try. invokeHandler lets only one handler run at a
 * time and blocks until its latch is released.
 */
package api.validation

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import network.ApiRequest
import network.CredentialsProvider
import network.VKApiValidationHandler
import java.util.concurrent.CountDownLatch

class ValidatedCall<T>(request: ApiRequest, retries: Int, delegate: Executor<T>, validationLock: VKApiValidationHandler.ValidationLock) : ApiCall<T>(request, retries) {

	private val delegate: Executor<T>
	private val validationLock: VKApiValidationHandler.ValidationLock

	init {
		this.delegate = delegate
		this.validationLock = validationLock
	}

	override fun execute(context: ApiCallContext): T {
		// One first attempt plus up to `retries` repeated attempts after a handled validation error
		var retry = retries
		// The post-decrement runs the body retries + 1 times: with retries = 2 the checks see 2, 1
		// and 0, and the next check sees -1 and exits.
		while (retry-- >= 0) {
			try {
				// Blocks while another call's handler is still waiting for an answer.
				validationLock.latch.get()?.await()
				return delegate.execute(context)
			} catch (e: VKApiExecutionException) {
				if (e.isCaptchaError) {
					// A null code rethrows the original error, including when another validation
					// already holds the latch.
					val code = invokeHandler(e.captchaImg, request.validationHandler, CodeHandlerRef) as String? ?: throw e
					context.code = e.captchaSid
					context.message = code
				} else if (e.isValidationRequired) {
					val answer = invokeHandler(e.validationUrl, request.validationHandler, ValidationHandlerRef) as VKApiValidationHandler.ValidationAnswer?
					if (answer == VKApiValidationHandler.ValidationAnswer.EMPTY) {
						// Empty answer: retry the call without new credentials
					} else if (answer != null && answer.sent) {
						val captchaSid = answer.sid!!
						val captchaImg = answer.phone
						// The next attempt runs with credentials built from the answer's sid and
						// phone.
						request.executor.credentials = lazy(LazyThreadSafetyMode.NONE, CredentialsProvider(captchaSid, captchaImg))
					} else {
						throw e
					}
				} else if (e.isUserConfirmRequired) {
					val confirmed = invokeHandler(e.userConfirmText, request.validationHandler, ConfirmHandlerRef) as Boolean? ?: throw e
					if (!confirmed) throw e
					context.confirmed = confirmed
				} else {
					request.validationHandler?.handleError(e, request) ?: throw e
				}
			}
		}
		throw VKApiException("Can't confirm validation due to retry limit!")
	}

	// Runs the handler only if no other validation is in progress, then waits for its answer
	fun <R> invokeHandler(`object`: String, handler: VKApiValidationHandler?, handlerMethod: (VKApiValidationHandler, String, VKApiValidationHandler.Callback<R>) -> Unit): R? {
		if (handler != null) {
			// Only the caller that swaps null for a new latch runs the handler; the others get
			// null.
			val compareAndSet = validationLock.latch.compareAndSet(null, CountDownLatch(1))
			if (compareAndSet) {
				val callback = VKApiValidationHandler.Callback<R>(validationLock)
				handlerMethod(handler, `object`, callback)
				validationLock.latch.get()?.await()
				return callback.result
			}
		}
		return null
	}
}
