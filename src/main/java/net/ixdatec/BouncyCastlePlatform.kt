/*
 * Adapts Bouncy Castle JSSE sockets, and reports ALPN support only when BouncyCastleSupport
 * prefers that provider. The companion factory lets LazySocketAdapter pick this adapter by socket
 * type.
 */
package net.ixdatec

import http.Protocol

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

import platform.BouncyCastleSupport
import platform.Platform

class BouncyCastlePlatform : SocketAdapter {
  override fun isSupported(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun supportsAlpn(): Boolean {
    return BouncyCastleSupport.isBouncyCastlePreferred
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The unchecked cast relies on isSupported having been true for this socket.
    val protocol = (socket as BCSSLSocket).applicationProtocol
    // JDK-style returns null
    return when (protocol) {
      null, "" ->
        null
      else ->
        protocol
    }
  }

  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // A socket that is not a BCSSLSocket is left unchanged instead of causing a failure.
    if (isSupported(socket)) {
      val bcSslSocket = socket as BCSSLSocket
      val bcSslParameters = bcSslSocket.parameters
      bcSslParameters.applicationProtocols =
        Platform.alpnProtocolNames(protocols).toTypedArray()
      bcSslSocket.parameters = bcSslParameters
    }
  }

  companion object {
    val factory = object : LazySocketAdapter.SocketAdapterFactory {
      override fun matchesSocket(socket: SSLSocket): Boolean {
        // Both checks must pass, so a BCSSLSocket is not matched unless Bouncy Castle is
        // preferred.
        return BouncyCastleSupport.isBouncyCastlePreferred && socket is BCSSLSocket
      }

      override fun create(socket: SSLSocket): SocketAdapter {
        // The socket is not inspected, and each call returns a new adapter.
        return BouncyCastlePlatform()
      }
    }
  }
}
