package app.model2

import w1.e_2

/**
 * Every rawValue here equals its constant name, so a() returns the same string as name.
 */
enum class CommentErrorCode(
	private val rawValue: String,
) : e_2 {
	UNAUTHORIZED("UNAUTHORIZED"),
	NEED_EMAIL_CONFIRMATION("NEED_EMAIL_CONFIRMATION"),
	USER_BANNED("USER_BANNED"),
	TEXT_EMPTY("TEXT_EMPTY"),
	COMMENTS_DISABLED("COMMENTS_DISABLED"),
	COMMENT_TOO_OFTEN("COMMENT_TOO_OFTEN"),
	COMMENT_DUPLICATE("COMMENT_DUPLICATE"),
	COMMENT_DISABLE_REPLY("COMMENT_DISABLE_REPLY"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object
}
