/*
 * Shows the welcome image: once the view exists, the binding from WelcomeBoardBindingFactory
 * supplies the image view, and the welcome drawable is set on it.
 */
package app.board

import android.os.Bundle
import android.view.View
import app.ui.BaseFragment
import app.ui.binding.ImageRowBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyber.R

class WelcomeBoardFragment : BaseFragment(R.layout.fragment_welcome_board) {

    private val binding: ImageRowBinding by viewBinding(WelcomeBoardBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.img.setImageResource(R.drawable.welcome)
    }
}
