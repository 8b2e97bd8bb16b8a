/*
 * Open and not a data class, so subclasses may extend it and equals and hashCode come from Any,
 * comparing identity.
 */
package app.model

open class TextModel @JvmOverloads constructor(@JvmField val text: String? = null)
