package app.model2

import w1.e_2

/**
 * Besides UNKNOWN__, only PICK and BAN exist; a() yields the same strings.
 */
enum class DraftActionType(
	private val rawValue: String,
) : e_2 {
	PICK("PICK"),
	BAN("BAN"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object
}
