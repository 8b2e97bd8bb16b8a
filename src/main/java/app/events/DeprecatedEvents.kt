/*
 * Keeps a set of event names flagged in the application's settings JSON and removes matching
 * events from event lists in place. loadDeprecatedEvents, which is synchronized, fills
 * deprecatedEventNames and builds DeprecatedEvent records of deprecated params for the other
 * entries. filterDeprecatedEvents then drops each event whose name is in that set, but only while
 * filterEnabled is true.
 */
package app.events

import app.fensatix.FensaTixRegistry
import config.SdkConfig
import event.AppEvent
import org.json.JSONArray
import org.json.JSONObject
import support.ErrorModel
import support.JsonUtils

object DeprecatedEvents {

    /**
     * Starts false, so filterDeprecatedEvents leaves every list untouched until something sets it
     * to true.
     */
    var filterEnabled = false
    val deprecatedEvents = ArrayList<DeprecatedEvent>()
    /**
     * Names whose events are dropped outright; filled by loadDeprecatedEvents and looked up by
     * filterDeprecatedEvents.
     */
    val deprecatedEventNames = HashSet<String>()

    class DeprecatedEvent(var eventName: String, var params: List<String>)

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        // While FensaTixRegistry tracks this class, filtering is skipped and the list is left
        // unchanged.
        if (FensaTixRegistry.isTracked(DeprecatedEvents::class.java)) return
        try {
            if (!filterEnabled) return
            // Removing through the iterator lets entries be dropped while the list is walked in
            // place.
            val iterator: MutableIterator<AppEvent> = events.iterator()
            while (iterator.hasNext()) {
                val event: AppEvent = iterator.next()
                if (deprecatedEventNames.contains(event.eventName())) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            FensaTixRegistry.reportCrash(DeprecatedEvents::class.java, throwable)
        }
    }

    // Reads the per-event settings JSON: whole events marked deprecated, or lists of deprecated params.
    @Synchronized
    fun loadDeprecatedEvents() {
        if (FensaTixRegistry.isTracked(this)) return
        try {
            val settings = ErrorModel.getSettings(SdkConfig.applicationId(), false)
            val events = settings?.eventConfigJson ?: return
            // An empty JSON string keeps the previously loaded sets, because they are only cleared
            // inside this branch.
            if (events.isNotEmpty()) {
                val obj = JSONObject(events)
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key: String = keys.next()
                    val event: JSONObject = obj.getJSONObject(key) ?: continue
                    // With {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, the
                    // names become {a} and the records become [b with params [x]]; an entry with
                    // neither key gets a record with an empty list.
                    if (event.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val params: JSONArray? = event.optJSONArray("deprecated_param")
                        val list = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent(key, list)
                        if (params != null) {
                            val deprecatedParams = JsonUtils.toStringList(params)
                            deprecatedEvent.params = deprecatedParams
                        }
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
            // ignored
        } catch (throwable: Throwable) {
            FensaTixRegistry.reportCrash(this, throwable)
        }
    }
}
