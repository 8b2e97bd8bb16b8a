/*
 * Retrofit endpoint fetching a JSON config, emitted as an Observable of ApiResponse wrapping
 * notification entities.
 */
package api3

import cyber.ru.net.response.ApiResponse
import app.entity.NotificationEntity
import io.reactivex.Observable
import io.reactivex.Observable as l_2

interface SportsApi {
    @retrofit2.http.GET("/storage/img/configs/dota2_android.json")
    fun getDota2Config(): l_2<ApiResponse<List<NotificationEntity>>>
}
