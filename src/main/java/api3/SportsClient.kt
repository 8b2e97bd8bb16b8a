/*
 * Builds one Retrofit instance when constructed and exposes the generated SportsApi through api.
 * An OkHttp client, Gson conversion and the RxJava2 call adapter are combined, so calls return
 * Observables parsed from JSON.
 */
package api3

import com.google.gson.Gson
import cyber.ru.App
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SportsClient {

    val api: SportsApi

    init {
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        val client: OkHttpClient = builder.build()
        val retrofitBuilder = Retrofit.Builder()
        // A stored "sports_url" setting names the config server when present, like "url" for the API.
        retrofitBuilder.baseUrl(App.instance.preferences.appPrefs.getString("sports_url", null) ?: "https://www.newsportal.example")
        // The base URL is read only once here, so a later change to the stored setting is not seen
        // by this instance.
        retrofitBuilder.client(client)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // This must come after baseUrl is set, because Retrofit's build throws when no base URL
        // was given.
        api = retrofitBuilder.build().create(SportsApi::class.java)
    }

}
