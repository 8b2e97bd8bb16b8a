package app.model2

import com.apollographql.apollo.api.EnumValue

enum class Side(
	override val rawValue: String,
) : EnumValue {
	UNKNOWN("UNKNOWN"),
	DIRE("DIRE"),
	RADIANT("RADIANT"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object {
	/**
	 * Unmatched strings, including "dire" in lower case, yield UNKNOWN__ rather than UNKNOWN.
	 */
	fun fromRawValue(rawValue: String): Side =
			values().find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
