package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

/**
 * Every rawValue here equals its constant name, so rawValue is the same string as name.
 */
enum class CommentErrorCode(
	override val rawValue: String,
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


	companion object
}
