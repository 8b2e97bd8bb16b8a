/*
 * Ends a ViewPump interceptor chain: it creates the view itself through the request's fallback
 * creator rather than calling proceed.
 */
package inflater

import android.view.View

class InflaterInterceptor : io.github.inflationx.viewpump.Interceptor {
    override fun intercept(chain: io.github.inflationx.viewpump.Interceptor.Chain): io.github.inflationx.viewpump.InflateResult {
        val request: io.github.inflationx.viewpump.InflateRequest = chain.request()
        val inflated: View? =
            request.fallbackViewCreator.onCreateView(request.parent, request.name, request.context, request.attrs)
        return io.github.inflationx.viewpump.InflateResult(
            inflated,
            inflated?.let { it::class.java.name } ?: request.name,
            request.context,
            request.attrs
        )
    }
}
