package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

/**
 * rawValue is the raw string, and every constant's raw value equals its name.
 */
enum class GameKind(
	override val rawValue: String,
) : e_2 {
	CYBER("CYBER"),
	HRU("HRU"),
	ABIOS("ABIOS"),
	SPORTS_TAG("SPORTS_TAG"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
