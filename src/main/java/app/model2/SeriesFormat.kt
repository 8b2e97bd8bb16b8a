package app.model2

import w1.e_2

enum class SeriesFormat(
	private val rawValue: String,
) : e_2 {
	/**
	 * Raw values keep the BO prefix, so a() returns "BO3" rather than 3.
	 */
	BO1("BO1"),
	BO2("BO2"),
	BO3("BO3"),
	BO5("BO5"),
	UNKNOWN__("UNKNOWN__"),
	;

	override fun a(): String = rawValue

	companion object
}
