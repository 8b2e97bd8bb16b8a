package app.model2

import w1.e_2

enum class Side(
	private val rawValue: String,
) : e_2 {
	UNKNOWN("UNKNOWN"),
	DIRE("DIRE"),
	RADIANT("RADIANT"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object {
	/**
	 * Unmatched strings, including "dire" in lower case, yield UNKNOWN__ rather than UNKNOWN.
	 */
	fun fromRawValue(rawValue: String): Side =
			values().find { it.a() == rawValue } ?: UNKNOWN__
	}
}
