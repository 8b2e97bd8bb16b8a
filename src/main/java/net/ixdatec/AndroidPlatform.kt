/*
 * Adapts sockets that Android's SSLSockets helper accepts. It enables ALPN only on Android 10 and
 * later, reads back the negotiated protocol, and turns on session tickets and ALPN protocol names.
 */
package net.ixdatec

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import http.Protocol

import java.io.IOException

import javax.net.ssl.SSLSocket

import platform.Platform

/**
 * Socket adapter based on the platform's android.net.ssl APIs.
 *
 * ALPN is supported on Android 10+.
 */
@SuppressLint("NewApi")
class AndroidPlatform : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun supportsAlpn(): Boolean {
    return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    val protocol = socket.applicationProtocol
    // JDK-style returns null
    return when (protocol) {
      // An empty string is treated like null, so callers get null whenever no protocol was
      // negotiated.
      null, "" ->
        null
      else ->
        protocol
    }
  }

  @SuppressLint("NewApi")
  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      // Enable session tickets.
      SSLSockets.setUseSessionTickets(socket, true)

      // Enable ALPN.
      val sslParameters = socket.sslParameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      // The edited parameters are passed back through the setter to apply them to the socket.
      socket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Wrapping the exception lets callers handle a rejected setting as an ordinary IOException.
      throw IOException("Android internal error", iae)
    }
  }
}
