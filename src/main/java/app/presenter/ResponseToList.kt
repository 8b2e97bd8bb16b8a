/*
 * Stateless object that casts the response data to a list of tag entities; data that is not a list
 * makes the cast throw.
 */
package app.presenter

import app.network.ApiResponse
import kotlin.jvm.functions.Function1

object ResponseToList: Function1<ApiResponse, List<BbCodeTagEntity>> {
    override fun invoke(response: ApiResponse): List<BbCodeTagEntity> {
        return response.data as List<BbCodeTagEntity>
    }
}
