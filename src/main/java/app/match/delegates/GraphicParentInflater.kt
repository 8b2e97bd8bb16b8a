/*
 * Supplies a LayoutInflater built from the parent view group's context.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object GraphicParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
