package app.model2

import w1.e_2

/**
 * a() returns the raw string, and every constant's raw value equals its name.
 */
enum class GameKind(
	private val rawValue: String,
) : e_2 {
	CYBER("CYBER"),
	HRU("HRU"),
	ABIOS("ABIOS"),
	SPORTS_TAG("SPORTS_TAG"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object
}
