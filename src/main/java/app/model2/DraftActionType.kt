package app.model2

import com.apollographql.apollo.api.EnumValue

/**
 * Besides UNKNOWN__, only PICK and BAN exist; rawValue holds the same strings.
 */
enum class DraftActionType(
	override val rawValue: String,
) : EnumValue {
	PICK("PICK"),
	BAN("BAN"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
