/*
 * Unwraps the data list from an API response; null data throws a NullPointerException.
 */
package app.series.ui

import cyber.ru.net.response.ApiResponse
import calendar.CalendarEntity

object ResponseListMapper : (ApiResponse<List<CalendarEntity>>) -> List<CalendarEntity> {

    override fun invoke(response: ApiResponse<List<CalendarEntity>>) = response.data!!
}
