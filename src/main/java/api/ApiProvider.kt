/*
 * Builds an Api implementation from one OkHttp client (a silent logging interceptor, a User-Agent
 * interceptor and the app's cookie jar), a Gson instance with custom adapters, and the base URL
 * stored in preferences. Everything is read once in init, so a changed base URL takes effect only
 * for an ApiProvider created afterwards.
 */
package api

import app.entity.BaseEntity
import cyber.ru.App
import cyber.ru.custom.BooleanSerializer
import cyber.ru.custom.FeedListSerializer
import cyber.ru.custom.TagTypesSerializer
import cyber.ru.enums.TagTypesEnum
import android.os.Build
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor as s_2

class ApiProvider {
    val api: Api

    init {
        val logging = HttpLoggingInterceptor().apply {
            // Level NONE keeps the interceptor in the chain but makes it log nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

        // These adapters replace Gson's default handling for primitive booleans, for every value
        // declared as BaseEntity, and for TagTypesEnum.
        val gson =
            GsonBuilder().registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanSerializer())
                .registerTypeAdapter(BaseEntity::class.java, FeedListSerializer())
                .registerTypeAdapter(TagTypesEnum::class.java, TagTypesSerializer())
                .create()

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(logging)
        clientBuilder.addInterceptor(UserAgentInterceptor())
        // The client shares the app's persistent cookie jar, so cookies set by login reach every
        // later call.
        clientBuilder.cookieJar(App.instance.cookieJar)
        val client = clientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(App.instance.preferences.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        api = retrofit.create(Api::class.java)
    }

    class UserAgentInterceptor : s_2 {
        /**
         * header() replaces any User-Agent already set, so every request through this interceptor
         * carries the fixed app version together with the device's Android release and model.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            // reads the application instance before composing the header
            App.instance
            builder.header(
                "User-Agent",
                "ru.cyber/" +
                        "3.6.3.132 Android/${Build.VERSION.RELEASE}/" +
                        "ru ${Build.MODEL}"
            )
            builder.method(original.method(), original.body())
            return chain.proceed(builder.build())
        }
    }
}
