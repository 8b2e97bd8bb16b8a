package cyber.ru.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries its own lowercase serial name, which can differ from the constant's name.
 */
@Parcelize
enum class TagType : Parcelable {
    @SerializedName("team")
    TEAM,
    @SerializedName("player")
    PLAYER,
    @SerializedName("tournament")
    TOURNAMENT;
}
