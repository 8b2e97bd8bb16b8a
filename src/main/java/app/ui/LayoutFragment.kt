/*
 * Abstract base that adds nothing to BaseFragment beyond passing its layout resource through.
 */
package app.ui

import androidx.annotation.LayoutRes

abstract class LayoutFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId)
