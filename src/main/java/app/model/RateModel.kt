/*
 * Mutable rating state of six @JvmField vars, so Java reads them as plain fields; countShow starts
 * at 1, the other numbers at 0.
 */
package app.model

data class RateModel @JvmOverloads constructor(
    @JvmField var isRate: Boolean = false,
    @JvmField var isNeedToShow: Boolean = false,
    @JvmField var hasFeedback: Boolean = false,
    @JvmField var appVersion: Int = 0,
    @JvmField var lastShow: Long = 0L,
    @JvmField var countShow: Int = 1
)
