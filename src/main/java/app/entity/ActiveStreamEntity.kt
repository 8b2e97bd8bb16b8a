/*
 * Holds one active stream entry parsed by Gson, mapping snake_case JSON keys to Kotlin properties;
 * because every parameter has a default, Gson gets a no-argument constructor and absent keys keep
 * these defaults.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class ActiveStreamEntity @JvmOverloads constructor(
        @b_2("id") val id: Int = 0,
        @b_2("tag_id") val tagId: Int = 0,
        @b_2("player_logo") val playerLogo: String? = null,
        @b_2("nick") val nick: String? = null,
        @b_2("name") val name: String? = null,
        @b_2("team_name") val teamName: String? = null,
        @b_2("team_logo") val teamLogo: String? = null,
        @b_2("stream_player_link") val streamPlayerLink: String? = null,
        @b_2("preview") val preview: String? = null,
        @b_2("position") val position: Int = 0)
