/*
 * Binds the welcome layout by finding its imgWelcome image view and casting the root view to
 * LinearLayout. If the image view is absent, it throws a NullPointerException that names the
 * missing id.
 */
package app.board

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ImageRowBinding
import ru.cyber.R

class WelcomeBoardBindingFactory : (Fragment) -> ImageRowBinding {

    override fun invoke(fragment: Fragment): ImageRowBinding {
        val view = fragment.requireView()
        var id = R.id.imgWelcome
        val imgWelcome = view.findViewById<ImageView>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        return ImageRowBinding(view as LinearLayout, imgWelcome)
    }
}
