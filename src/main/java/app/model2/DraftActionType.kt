package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

/**
 * Besides UNKNOWN__, only PICK and BAN exist; rawValue holds the same strings.
 */
enum class DraftActionType(
	override val rawValue: String,
) : e_2 {
	PICK("PICK"),
	BAN("BAN"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
