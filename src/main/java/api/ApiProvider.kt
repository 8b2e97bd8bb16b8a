package api

import app.entity.BaseEntity
import bh.a0_2
import ch.g_2
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import cyber.ru.App
import cyber.ru.custom.BooleanSerializer
import cyber.ru.custom.FeedListSerializer
import cyber.ru.custom.TagTypesSerializer
import cyber.ru.enums.TagTypesEnum
import fg.w_2
import fg.d0_2
import fg.s_2
import fg.y_2
import kg.f_2
import android.os.Build

class ApiProvider {
    val api: Api

    init {
        val logging = rg.a_2(0).apply {
            c = rg.a_2.a_3.NONE
        }

        // BooleanSerializer is registered only for the primitive boolean type, so boxed Boolean
        // fields keep default parsing.
        val gson =
            com.google.gson.d().b(BooleanSerializer(), Boolean::class.javaPrimitiveType)
                .b(FeedListSerializer(), BaseEntity::class.java)
                .b(TagTypesSerializer(), TagTypesEnum::class.java)
                .a()

        val clientBuilder = w_2.a_2()
        clientBuilder.c.add(logging)
        clientBuilder.c.add(UserAgentInterceptor())
        // The client shares the app's persistent cookie jar, so cookies set by login reach every
        // later call. The cast throws if the jar has another type.
        clientBuilder.j = App.instance.cookieJar.value as PersistentCookieJar
        val client = w_2(clientBuilder)

        // The base URL is read once here, so a later change to the stored URL takes effect only in
        // a new ApiProvider.
        val retrofit = a0_2.b_2()
            .c(App.instance.preferences.getUrl())
            .apply { b = client }
            .b(dh.a_2(gson))
            .a(g_2())
            .d()

        api = retrofit.b(Api::class.java)
    }

    class UserAgentInterceptor : s_2 {
        override fun a(chain: f_2): d0_2 {
            val original = chain.e
            val builder = y_2.a_2(original)
            // reads the application instance before composing the header
            App.instance
            builder.b(
                "User-Agent",
                "ru.cyber/" +
                        "3.6.3.132 Android/${Build.VERSION.RELEASE}/" +
                        "ru ${Build.MODEL}"
            )
            builder.c(original.b, original.d_3)
            return chain.c(builder.a())
        }
    }
}
