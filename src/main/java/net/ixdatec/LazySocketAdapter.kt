package net.ixdatec

import http.Protocol
import javax.net.ssl.SSLSocket

/**
 * Lazily initialized adapter that is thread safe.
 */
class LazySocketAdapter(val factory: SocketAdapterFactory) : SocketAdapter {
    /**
     * Reports true even before a delegate exists or when none ever will.
     */
    override fun supportsAlpn(): Boolean = true

    var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return lazyDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureTls(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        lazyDelegate(sslSocket)?.configureTls(sslSocket, hostName, protocols)
    }

    /**
     * Synchronized so concurrent first calls create at most one delegate. The first matching
     * socket creates it, and it is reused for every later socket. Until a socket matches, callers
     * get null and do nothing.
     */
    @Synchronized private fun lazyDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.create(sslSocket)
        }
        return delegate
    }

    /** Factory for lazily instancing a platform specific [SocketAdapter]  */
    interface SocketAdapterFactory {
        /** Matches socket to be of supported type and subsequently creates a [SocketAdapter].  */
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        /** Create an instance of a SocketAdapter for the SSLSocket supplied.  */
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
