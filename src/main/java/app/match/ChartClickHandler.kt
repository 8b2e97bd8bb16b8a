/*
 * Logs a "game/chart" analytics event with the clicked chart's name and the host's analytics id,
 * which may be null.
 */
package app.match

import cyber.ru.App

class ChartClickHandler(private val fragment: MatchFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        App.instance.analyticsTracker.logEvent("game/chart", name, fragment.analytics?.id)
    }
}
