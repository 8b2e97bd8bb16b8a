/*
 * Parcelable bookmaker record with an id, a name and a logo string.
 */
package cyber.ru.calendar.new_main

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBookmakerModel(
    val id: String,
    val name: String,
    val logo: String
) : Parcelable
