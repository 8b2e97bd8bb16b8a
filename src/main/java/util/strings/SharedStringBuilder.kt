/*
 * Serves strBuilder from a FactoryDelegate wrapping a factory that creates empty StringBuilders.
 */
package util.strings

import delegates.FactoryDelegate

object SharedStringBuilder {
  private val BuilderFactory = { StringBuilder() }

  val strBuilder: StringBuilder get() {
    return lazyBuilder.get()
  }

  val lazyBuilder = FactoryDelegate(BuilderFactory)
}
