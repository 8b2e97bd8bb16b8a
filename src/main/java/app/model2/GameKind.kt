package app.model2

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue is the raw string, and every constant's raw value equals its name.
 */
enum class GameKind(
	override val rawValue: String,
) : EnumValue {
	CYBER("CYBER"),
	HRU("HRU"),
	ABIOS("ABIOS"),
	SPORTS_TAG("SPORTS_TAG"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
