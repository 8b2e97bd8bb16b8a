/*
 * Adapts a handler's handleValidation method to the function type that ValidatedCall.invokeHandler
 * takes, passing the URL and callback through unchanged.
 */
package api.validation

import network.VKApiValidationHandler

object ValidationHandlerRef : (VKApiValidationHandler, String, VKApiValidationHandler.Callback<VKApiValidationHandler.ValidationAnswer>) -> Unit {
    override fun invoke(handler: VKApiValidationHandler, url: String, callback: VKApiValidationHandler.Callback<VKApiValidationHandler.ValidationAnswer>) {
        handler.handleValidation(url, callback)
    }
}
