/*
 * Adapts a BufferedReader to CharSource; mark allows reset only after reading one more character.
 */
package csv

import java.io.BufferedReader

class BufferedCharSource(private val reader: BufferedReader) : CharSource {
    override fun close() {
        reader.close()
    }

    override fun mark() {
        reader.mark(1)
    }

    override fun read(): Int = reader.read()

    override fun reset() {
        reader.reset()
    }
}
