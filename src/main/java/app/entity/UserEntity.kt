/*
 * Maps a user from JSON: id, avatar_url, nick and login, with avatar_url exposed as avatarUrl.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class UserEntity (
        @SerializedName("id")             val id: Int = 0,
        @SerializedName("avatar_url")     val avatarUrl: String? = null,
        @SerializedName("nick")           val nick: String? = null,
        @SerializedName("login")          val login: String? = null
)
