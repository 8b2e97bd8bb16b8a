/*
 * Lane constants whose rawValue equals their name; UNKNOWN and UNKNOWN__ are separate constants.
 */
package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

enum class Lane(
	override val rawValue: String,
) : e_2 {
	UNKNOWN("UNKNOWN"),
	CARRY("CARRY"),
	MID("MID"),
	OFFLANE("OFFLANE"),
	SUPPORT("SUPPORT"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
