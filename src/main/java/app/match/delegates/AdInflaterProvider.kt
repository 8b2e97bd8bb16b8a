/*
 * Gives the ad delegate a LayoutInflater built from the parent's context.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object AdInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
