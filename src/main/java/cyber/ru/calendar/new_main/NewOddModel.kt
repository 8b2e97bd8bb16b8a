/*
 * Parcelable set of odds strings; the draw value and the odds link may be null.
 */
package cyber.ru.calendar.new_main

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewOddModel(
    val firstTeamWin: String,
    val secondTeamWin: String,
    val draw: String?,
    @JvmField
    val oddsLink: String?
) : Parcelable
