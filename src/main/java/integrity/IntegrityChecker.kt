/*
 * Runs one tamper check on a country code through c_2.f, with p4.a_2.b able to skip the check and
 * p4.a_2.a receiving errors.
 */
package integrity

import f4.c_2

object IntegrityChecker {

    var enabled: Boolean = false
    var reported: Boolean = false

    // Runs the integrity model on the text; any label other than "none" counts as a detection.
    fun isTampered(countryCode: String): Boolean {
        // When this returns true, the check reports false without calling the model.
        if (p4.a_2.b(this)) return false
        try {
            val res: String? =
                if (p4.a_2.b(this)) null
                else {
                    val regs = FloatArray(30) { 0f }
                    try {
                        val labels = c_2.f(
                            c_2.a_2.MTML_INTEGRITY_DETECT,
                            arrayOf(regs), arrayOf(countryCode)
                        )
                        if (labels != null) labels[0] ?: "none" else "none"
                    } catch (e: Throwable) {
                        // The null returned here differs from "none", so a failed model call makes
                        // isTampered return true.
                        p4.a_2.a(this, e); null
                    }
                }
            return "none" != res
        } catch (e: Throwable) {
            // Only errors outside the model call reach here, and they make the check return false.
            p4.a_2.a(this, e)
        }
        return false
    }
}
