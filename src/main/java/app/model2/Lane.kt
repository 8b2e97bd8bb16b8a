package app.model2

import com.apollographql.apollo.api.EnumValue

enum class Lane(
	override val rawValue: String,
) : EnumValue {
	/**
	 * UNKNOWN and UNKNOWN__ are separate constants with distinct raw values.
	 */
	UNKNOWN("UNKNOWN"),
	CARRY("CARRY"),
	MID("MID"),
	OFFLANE("OFFLANE"),
	SUPPORT("SUPPORT"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
