/*
 * Parcelable tag kinds that Gson reads and writes through the SerializedName names "team",
 * "player" and "tournament". Any other name has no matching constant.
 */
package cyber.ru.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as SerialValue

@Parcelize
enum class TagType : Parcelable {
    @SerialValue("team")
    TEAM,
    @SerialValue("player")
    PLAYER,
    @SerialValue("tournament")
    TOURNAMENT;
}
