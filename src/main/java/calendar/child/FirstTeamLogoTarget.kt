/*
 * A Glide target that sets a loaded logo as the top drawable of the first team's name view, at the
 * width and height given; clearing it leaves the current drawable in place.
 */
package calendar.child

import android.graphics.drawable.Drawable
import app.common.setCompoundDrawables
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class FirstTeamLogoTarget(
    val holder: ChildViewHolder, width: Int, height: Int) : CustomTarget<Drawable>(width, height) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.binding.txtFirstTeamName.setCompoundDrawables(top = resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
