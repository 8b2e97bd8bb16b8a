/*
 * Kotlin declaration container that also hands back a Java Class.
 */
package app.utils

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

interface ClassHolder: DeclarationContainer {

    fun getTargetClass(): Class<*>
}
