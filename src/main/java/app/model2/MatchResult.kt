package app.model2

import w1.e_2

enum class MatchResult(
	private val rawValue: String,
) : e_2 {
	/**
	 * Raw values have no underscore before WIN, for example "TEAM1WIN", matching the constant
	 * names.
	 */
	TEAM1WIN("TEAM1WIN"),
	DRAW("DRAW"),
	TEAM2WIN("TEAM2WIN"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object
}
