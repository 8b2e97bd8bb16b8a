/*
 * Binds the match chat layout onto a fragment's already created root view, via requireView.
 */
package app.ui

import androidx.fragment.app.Fragment
import cyber.ru.databinding.FragmentMatchChatBinding

class BindingFactory : Function1<Fragment, FragmentMatchChatBinding> {
  override fun invoke(fragment: Fragment): FragmentMatchChatBinding = FragmentMatchChatBinding.bind(fragment.requireView())
}
