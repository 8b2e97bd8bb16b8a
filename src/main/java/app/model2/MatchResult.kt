/*
 * Three match outcomes plus UNKNOWN__, each exposing its name as the EnumValue rawValue.
 */
package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

enum class MatchResult(
	override val rawValue: String,
) : e_2 {
	TEAM1WIN("TEAM1WIN"),
	DRAW("DRAW"),
	TEAM2WIN("TEAM2WIN"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
