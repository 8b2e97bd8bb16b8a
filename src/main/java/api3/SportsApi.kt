package api3

import api.ApiResponse
import app.entity.NotificationEntity
import io.reactivex.l_2

interface SportsApi {
    /**
     * The file is parsed as a list of NotificationEntity items.
     */
    @eh.f_2("/storage/img/configs/dota2_android.json")
    fun getDota2Config(): l_2<ApiResponse<List<NotificationEntity>>>
}
