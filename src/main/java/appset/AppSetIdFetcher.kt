/*
 * Asks Google Play services for an app set ID and reports the result to an AppSetIdCallback. If
 * the version check passes, a request goes through the client; otherwise an ApiException with
 * status 17 takes its place. A listener is chained after either path, and it sends success or
 * error to the callback. The listener is kept in a list under lock until it completes.
 */
package appset

import android.content.Context
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class AppSetIdFetcher : AppSetIdSource {

    val lock = Any()
    val listeners = ArrayList<Any?>()

    override fun fetchAppSetId(context: Context, callback: AppSetIdCallback) {
        val response = g7.k_2(context)
        val api = response.a
        // The request is only sent when Google Play services reports a recent enough version.
        val appSetId = if (api.l.b(api.k, 212800000) == 0) {
            val builder = p6.l_2.a_2<Any?, Any?>()
            val features: Array<Feature> = arrayOf(e6.d.a)
            builder.c = features
            builder.a = d3.t_2(2, api)
            builder.b = false
            builder.d = 27601
            api.b(0, p6.n0_2(builder, features, false, 27601))
        } else {
            t7.j_2.d(ApiException(Status(17, null)))
        }
        val wrapped: t7.g_2<e6.a_2> = appSetId.o(y0.c_2(5, response))
        val listener = object : t7.c_2<e6.a_2> {
            override fun a(completedTask: t7.g_2<e6.a_2>) {
                synchronized(lock) {
                    // The listener takes itself off the list before it calls the callback, so each
                    // listener leaves the list after its single completion.
                    listeners.remove(this)
                }
                if (completedTask.l()) {
                    // Scope code 1 maps to APP and 2 to DEVELOPER; any other code, for example 0,
                    // maps to UNKNOWN.
                    callback.onResult(
                        completedTask.i().a,
                        when (completedTask.i().b) {
                            1 -> AppSetIdScope.APP
                            2 -> AppSetIdScope.DEVELOPER
                            else -> AppSetIdScope.UNKNOWN
                        }
                    )
                } else {
                    callback.onError(completedTask.h())
                }
            }
        }
        // The listener is added before it is registered. If it were registered first and the task
        // completed at once, the removal would run before the add and leave the listener in the
        // list.
        synchronized(lock) {
            listeners.add(listener)
        }
        wrapped.b(listener)
    }
}
