/*
 * Glide target that puts a loaded team logo in the top compound drawable slot of the first team's
 * name in a tournament child row.
 */
package calendar.child

import android.graphics.drawable.Drawable
import app.common.setCompoundDrawables
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class FirstTeamLogoTarget2(
    private val holder: TournamentChildViewHolder,
    width: Int,
    height: Int
) : CustomTarget<Drawable>(width, height) {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        holder.binding.txtFirstTeamName.setCompoundDrawables(
            top = resource,
        )
    }

    /**
     * Does nothing on clear, so the name view keeps its last top drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
