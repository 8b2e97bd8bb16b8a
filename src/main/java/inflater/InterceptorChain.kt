/*
 * Walks ViewPump interceptors in list order: each proceed call runs the interceptor at index and
 * hands it a new chain pointing one step further.
 */
package inflater

class InterceptorChain(
    val interceptors: List<io.github.inflationx.viewpump.Interceptor>,
    val index: Int,
    val request: io.github.inflationx.viewpump.InflateRequest
) : io.github.inflationx.viewpump.Interceptor.Chain {
    override fun request() = request

    override fun proceed(request: io.github.inflationx.viewpump.InflateRequest): io.github.inflationx.viewpump.InflateResult = when {
        // Proceeding past the end throws, so the last interceptor must return a result without
        // calling proceed.
        index >= interceptors.size -> throw AssertionError("no interceptors added to the chain")
        else -> {
            val next = InterceptorChain(interceptors, index + 1, request)
            interceptors[index].intercept(next)
        }
    }
}
