package app.utils

import reflection.DeclarationContainer

/**
 * A declaration container that can also report its Java class.
 */
interface ClassHolder: DeclarationContainer {

    fun getTargetClass(): Class<*>
}
