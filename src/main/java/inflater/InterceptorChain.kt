package inflater

class InterceptorChain(
    val interceptors: List<cf.d>,
    val index: Int,
    val request: cf.b_2
) : cf.d.a_2 {
    override fun e() = request

    /**
     * Each step passes index + 1 and the given request on, so an interceptor may replace it;
     * stepping past the last one throws.
     */
    override fun a(request: cf.b_2): cf.c_2 = when {
        index >= interceptors.size -> throw AssertionError("no interceptors added to the chain")
        else -> {
            val next = InterceptorChain(interceptors, index + 1, request)
            interceptors[index].intercept(next)
        }
    }
}
