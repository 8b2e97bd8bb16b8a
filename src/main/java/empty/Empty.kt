/*
 * Wraps a value in a plain Java field, printed as Empty[value].
 */
package empty

import cg.o

class Empty(value: o) {
    @JvmField
    val value: Any = value

    override fun toString(): String {
        return "Empty[$value]"
    }
}
