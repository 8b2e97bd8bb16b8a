package app.model2

import w1.e_2

enum class MatchStatus(
	private val rawValue: String,
) : e_2 {
	UNKNOWN("UNKNOWN"),
	NOT_STARTED("NOT_STARTED"),
	LIVE("LIVE"),
	ENDED("ENDED"),
	CANCELLED("CANCELLED"),
	POSTPONED("POSTPONED"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object {
	/**
	 * Strings with no matching raw value map to UNKNOWN__, not UNKNOWN; matching is
	 * case-sensitive.
	 */
	fun fromRawValue(rawValue: String): MatchStatus =
			values().find { it.a() == rawValue } ?: UNKNOWN__
	}
}
