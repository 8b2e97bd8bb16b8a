package api2

import app.model3.AppListModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {
    /**
     * The locale argument replaces {locale} in this path.
     */
    @GET("/docs/desktop/apps/data/{locale}/apps.json")
    fun fetchApps(@Path(value = "locale") locale: String): Observable<AppListModel>
}
