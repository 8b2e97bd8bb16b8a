/*
 * Holds six type switches, all on by default, which Gson maps to the upper-case keys; SettingModel
 * takes an instance through setTypes.
 */
package app.model

import com.google.gson.annotations.SerializedName as b_2

data class TypesModel(
    @b_2("BREAKING_NEWS") private var breakingNews: Boolean = true,
    @b_2("MATCH_START") private var matchStart: Boolean = true,
    @b_2("HOCKEY_MATCH_START") private var hockeyMatchStart: Boolean = true,
    @b_2("HOCKEY_MATCH_END") private var hockeyMatchEnd: Boolean = true,
    @b_2("MATCH_END") private var matchEnd: Boolean = true,
    @b_2("VIDEO") private var video: Boolean = true
) {

    /**
     * These explicit accessors exist because the fields are private, and the extension properties
     * below delegate to them.
     */
    fun getBreakingNews(): Boolean {
        return breakingNews
    }

    fun getHockeyMatchEnd(): Boolean {
        return hockeyMatchEnd
    }

    fun getHockeyMatchStart(): Boolean {
        return hockeyMatchStart
    }

    fun getMatchEnd(): Boolean {
        return matchEnd
    }

    fun getMatchStart(): Boolean {
        return matchStart
    }

    fun getVideo(): Boolean {
        return video
    }

    /**
     * Each setter changes a single flag and leaves the other five untouched, so callers can toggle
     * types independently.
     */
    fun setBreakingNews(breakingNews: Boolean) {
        this.breakingNews = breakingNews
    }

    fun setHockeyMatchEnd(hockeyMatchEnd: Boolean) {
        this.hockeyMatchEnd = hockeyMatchEnd
    }

    fun setHockeyMatchStart(hockeyMatchStart: Boolean) {
        this.hockeyMatchStart = hockeyMatchStart
    }

    fun setMatchEnd(matchEnd: Boolean) {
        this.matchEnd = matchEnd
    }

    fun setMatchStart(matchStart: Boolean) {
        this.matchStart = matchStart
    }

    fun setVideo(video: Boolean) {
        this.video = video
    }

}

/*
 * The flags read as Kotlin properties (the fields themselves are private), as NotificationActivity
 * reads them. Java callers use the getters.
 */
val TypesModel.breakingNews: Boolean get() = getBreakingNews()
/**
 * Extension properties cannot see private fields, so each one goes through the matching public
 * getter.
 */
val TypesModel.matchStart: Boolean get() = getMatchStart()
val TypesModel.hockeyMatchStart: Boolean get() = getHockeyMatchStart()
val TypesModel.hockeyMatchEnd: Boolean get() = getHockeyMatchEnd()
val TypesModel.matchEnd: Boolean get() = getMatchEnd()
val TypesModel.video: Boolean get() = getVideo()
