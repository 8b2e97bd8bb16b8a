package app.model2

import com.apollographql.apollo.api.EnumValue
import com.apollographql.apollo.api.EnumValue as e_2

enum class SeriesFormat(
	override val rawValue: String,
) : e_2 {
	/**
	 * Raw values keep the BO prefix, so rawValue is "BO3" rather than 3.
	 */
	BO1("BO1"),
	BO2("BO2"),
	BO3("BO3"),
	BO5("BO5"),
	UNKNOWN__("UNKNOWN__"),
	;


	companion object
}
