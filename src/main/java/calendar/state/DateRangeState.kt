package calendar.state

/**
 * The span of days the match centre has loaded: its first and last day ("yyyy-MM-dd"), whether
 * there are days before and after it, and whether a load is running.
 */
class DateRangeState {
    var startDate: String = ""
    var endDate: String = ""
    var hasPrevious: Boolean = false
    var hasNext: Boolean = false
    @JvmField
    var loading: Boolean = false
}
