/*
 * Declares the one request for the app list, with the locale argument filling the {locale} path
 * segment.
 */
package api2

import app.model3.AppListModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.GET as f_2

interface ApiService {
    @f_2("/docs/desktop/apps/data/{locale}/apps.json")
    fun fetchApps(@Path(value = "locale") locale: String): Observable<AppListModel>
}
