/*
 * Declares callbacks that deliver a string parameter map, ask for a refresh and return a result
 * code.
 */
package app.ui.listeners

import java.util.HashMap

interface PreviewCallbacks {
    fun onParamsReady(params: HashMap<String, String>)
    fun onRefresh()
    fun getResultCode(): Int
}
