package api3

import com.google.gson.Gson

class SportsClient {

    val api: SportsApi

    init {
        val interceptor: rg.a_2 = rg.a_2(0)
        interceptor.c = rg.a_2.a_3.NONE
        val builder: fg.w_2.a_2 = fg.w_2.a_2()
        builder.c.add(interceptor)
        val client: fg.w_2 = fg.w_2(builder)
        val retrofitBuilder = bh.a0_2.b_2()
        retrofitBuilder.c("https://www.newsportal.example")
        retrofitBuilder.b = client
        retrofitBuilder.b(dh.a_2.c(Gson()))
        retrofitBuilder.a(ch.g_2())
        // Built once in init, so every call on api shares one client and Gson converter.
        api = retrofitBuilder.d().b(SportsApi::class.java)
    }

}
