/*
 * Configures TLS on Conscrypt SSLSockets for the socket adapter layer: FACTORY lets a
 * LazySocketAdapter build one only when Platform.isAvailable() and the socket is a Conscrypt
 * socket. Each socket method checks Conscrypt.isConscrypt again, so other sockets are left alone
 * and give a null protocol. configureTls turns on session tickets and sets the ALPN names.
 */
package net.ixdatec

import http.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.Platform
import platform.ProtocolNames

/** Support using Conscrypt  */
class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun supportsAlpn(): Boolean {
        // This answer comes from Platform.isSupported and does not look at any socket.
        return Platform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupported(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun configureTls(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Names keep the order of the protocols list, and hostName is not used.
            val names = ProtocolNames.toNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, names)
        }
    }

    companion object {

        @JvmField
        val FACTORY: LazySocketAdapter.SocketAdapterFactory = object : LazySocketAdapter.SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return Platform.isAvailable() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
