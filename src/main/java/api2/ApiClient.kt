package api2

import bh.a0_2
import ch.g_2
import com.google.gson.Gson

class ApiClient {

    /**
     * Built once per ApiClient instance, with Gson for JSON bodies.
     */
    val api: ApiService = a0_2.b_2().apply {
        c("https://apps.example")
        b(dh.a_2.c(Gson()))
        a(g_2())
    }.d().b(ApiService::class.java)
}
