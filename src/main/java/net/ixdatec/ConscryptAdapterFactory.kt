/*
 * Matches sockets by their class name and builds an OpenSslSocketAdapter from the
 * OpenSSLSocketImpl class found in their class hierarchy.
 */
package net.ixdatec

import javax.net.ssl.SSLSocket

class ConscryptAdapterFactory : LazySocketAdapter.SocketAdapterFactory {

  val packagePrefix = "com.google.android.gms.org.conscrypt"

  override fun matchesSocket(socket: SSLSocket): Boolean {
    // The trailing dot limits matches to classes in that package or its subpackages.
    return socket::class.java.name.startsWith("$packagePrefix.")
  }

  override fun create(socket: SSLSocket): SocketAdapter {
    var sslSocketClass: Class<*> = socket::class.java
    val originalClass = sslSocketClass
    // Walk up the hierarchy to the OpenSSLSocketImpl base class.
    while (sslSocketClass.simpleName != "OpenSSLSocketImpl") {
      // Reaching the top of the hierarchy without a match ends in an AssertionError that names the
      // starting class.
      sslSocketClass = sslSocketClass.superclass ?: throw AssertionError(
        "No OpenSSLSocketImpl superclass of socket of type $originalClass")
    }
    return OpenSslSocketAdapter(sslSocketClass)
  }
}
