/*
 * Carries a rate-test reply: three rate values, an ok message and error details.
 */
package app.model

data class TestRateModel(
    val ratePlus: Int = 0,
    val rateAfter: Int = 0,
    val rateMinus: Int = 0,
    val messageOk: String? = null,
    val error: String? = null,
    val errorCode: String? = null
)
