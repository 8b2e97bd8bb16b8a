package app.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has an active network connection.
 */
class NetworkChecker(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
