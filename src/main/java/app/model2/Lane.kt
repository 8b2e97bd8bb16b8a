package app.model2

import w1.e_2

enum class Lane(
	private val rawValue: String,
) : e_2 {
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

	override fun a(): String = rawValue

	companion object
}
