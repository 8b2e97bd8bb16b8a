package utils

/**
 * The calendar's status code of a match-centre status name: 2 not started, 3 live, 4 finished.
 * Any other name throws.
 */
fun String.toStatus(): Int = when (this) {
    "NOT_STARTED" -> 2
    "LIVE" -> 3
    "ENDED" -> 4
    else -> throw IllegalArgumentException("unknown status $this")
}
