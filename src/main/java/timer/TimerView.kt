package timer

/**
 * A screen with a refresh countdown bar and a loading state above its content.
 */
interface TimerView {
    fun showLoadingState()

    fun hideLoadingState()

    fun showTimerOverlay()

    fun stopTimer()
}
