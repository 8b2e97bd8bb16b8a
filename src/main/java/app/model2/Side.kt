/*
 * Side constants whose rawValue equals their name, parsed back through fromRawValue.
 */
package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

enum class Side(
	override val rawValue: String,
) : e_2 {
	UNKNOWN("UNKNOWN"),
	DIRE("DIRE"),
	RADIANT("RADIANT"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object {
	/**
	 * Exact case-sensitive lookup, so "dire" gives UNKNOWN__ while "DIRE" gives DIRE.
	 */
	fun fromRawValue(rawValue: String): Side =
			values().find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
