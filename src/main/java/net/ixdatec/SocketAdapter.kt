package net.ixdatec

import http.Protocol
import javax.net.ssl.SSLSocket

/**
 * Deferred implementation of optional SSL extensions.
 */
interface SocketAdapter {
    /**
     * true if the connection is a type that this class can configure.
     */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /**
     * true if the connection's platform supports ALPN.
     */
    fun supportsAlpn(): Boolean

    /**
     * Return the selected protocol by the negotiated peer or null if there is none.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Configure the SSL socket to connect to the given hostname with [protocols].
     */
    fun configureTls(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>)
}
