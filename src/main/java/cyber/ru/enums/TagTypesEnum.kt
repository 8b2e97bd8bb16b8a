/*
 * Parcelable tag categories, produced from numeric codes by TagTypesSerializer.
 */
package cyber.ru.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class TagTypesEnum: Parcelable {
    TEAM,
    PERSON,
    STADIUM,
    TOURNAMENT,
    ORGANIZATION,
    OTHER
}
