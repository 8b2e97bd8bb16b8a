package app.blocks

import base.LoadingView

/**
 * A load that shows its progress on view. When its subscription goes away, kind 0 of
 * DisposeAction hides that progress and kind 0 of UnsubscribeAction logs the unsubscription.
 */
class LoadAction(@JvmField val view: LoadingView)
