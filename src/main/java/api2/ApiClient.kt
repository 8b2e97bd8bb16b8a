/*
 * Builds one Retrofit service for ApiService; its base URL comes from stored preferences, JSON is
 * decoded with Gson, and calls return RxJava 2 types.
 */
package api2

import com.google.gson.Gson
import cyber.ru.App
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    val api: ApiService = Retrofit.Builder().apply {
        // The fixed host is used only when "apps_url" has never been stored.
        baseUrl(App.instance.preferences.appPrefs.getString("apps_url", "https://apps.example")!!)
        addConverterFactory(GsonConverterFactory.create(Gson()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }.build().create(ApiService::class.java)
}
