package timer

/**
 * Told when a refresh countdown has run out.
 */
interface TimerListener {
    fun refresh()
}
