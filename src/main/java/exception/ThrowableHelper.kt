/*
 * Finds Throwable's addSuppressed method by reflection once, when the holder object is first
 * accessed, and invokes it on the cause with the given exception. If no such method is found,
 * addSuppressed does nothing. createStrategy returns a DefaultStrategy, and both methods are open
 * so subclasses can replace them.
 */
package exception

import java.lang.reflect.Method
import strategy.DefaultStrategy
import strategy.Strategy

/**
 * A helper for [Throwable].
 */
open class ThrowableHelper {
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            var method: Method? = null
            val methods = Throwable::class.java.methods
            for (i in methods.indices) {
                val element = methods[i]
                if (element.name == "addSuppressed") {
                    val parameterTypes = element.parameterTypes
                    val firstParameter = if (parameterTypes.size == 1) parameterTypes[0] else null
                    // Only a method whose single parameter is exactly Throwable matches.
                    if (firstParameter == Throwable::class.java) {
                        method = element
                        break
                    }
                }
            }
            addSuppressedMethod = method

            // getSuppressed is looked up, but the result is not kept
            for (element in methods) {
                if (element.name == "getSuppressed") break
            }
        }
    }

    /**
     * Creates a [Strategy].
     **/
    open fun createStrategy(): Strategy {
        return DefaultStrategy()
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
