/*
 * Character input read one at a time, with mark and reset for peeking.
 */
package csv

/**
 * 1文字ずつ読み込むための入力元
 */
interface CharSource {
    fun close()
    fun mark()
    fun read(): Int
    fun reset()
}
