/*
 * Match status constants whose rawValue equals their name; fromRawValue maps raw strings back.
 */
package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

enum class MatchStatus(
	override val rawValue: String,
) : e_2 {
	UNKNOWN("UNKNOWN"),
	NOT_STARTED("NOT_STARTED"),
	LIVE("LIVE"),
	ENDED("ENDED"),
	CANCELLED("CANCELLED"),
	POSTPONED("POSTPONED"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object {
	/**
	 * Scans the constants for an exact, case-sensitive match; an unmatched string such as "live"
	 * yields UNKNOWN__, not UNKNOWN.
	 */
	fun fromRawValue(rawValue: String): MatchStatus =
			values().find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
