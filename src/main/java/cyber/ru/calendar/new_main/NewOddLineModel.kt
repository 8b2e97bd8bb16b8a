/*
 * Parcelable pairing of a bookmaker with its odds, which may be null.
 */
package cyber.ru.calendar.new_main

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewOddLineModel(
    val odds: NewOddModel?,
    val bookmaker: NewBookmakerModel
) : Parcelable
