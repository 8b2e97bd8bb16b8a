package inflater

import android.view.View

class InflaterInterceptor : cf.d {
    override fun intercept(chain: cf.d.a_2): cf.c_2 {
        val request: cf.b_2 = chain.e()
        val inflated: View? =
            request.e.onCreateView(request.d_3, request.a, request.b, request.c)
        // A null view keeps the requested name; otherwise the created view's class name is
        // reported.
        return cf.c_2(
            inflated,
            inflated?.let { it::class.java.name } ?: request.a,
            request.b,
            request.c
        )
    }
}
