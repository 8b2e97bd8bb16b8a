/*
 * Keeps event rules read from a remote config keyed by the app id, and answers which value a rule
 * assigns to an event parameter. loadRules rebuilds the rule list and the set of event names from
 * a JSON object whose keys are event names. getMatchedRuleType then searches the loaded rules.
 * Both methods return early when FensaTixRegistry reports this object as tracked, and other
 * throwables go to its crash reporter.
 */
package app.tracking

import android.util.Log
import app.fensatix.FensaTixRegistry
import org.json.JSONObject
import sdk.AppInfo
import settings.DotaMapReader
import settings.JsonUtils
import java.util.concurrent.CopyOnWriteArraySet

object EventRules {

    @JvmField
    var enabled: Boolean = false

    private val TAG = EventRules::class.java.canonicalName

    private val rules = arrayListOf<RuleEntry?>()
    /**
     * Holds the event names whose config has process_event_name, whether or not they also carry
     * restrictive parameters.
     */
    private val eventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(event: String?, param: String?): String? {
        if (FensaTixRegistry.isTracked(this)) return null
        return try {
            try {
                // The loop walks a copy, so a reload that clears rules does not change the list
                // being iterated.
                val safeCopy = ArrayList(rules)
                for (rule in safeCopy) {
                    if (rule != null && event == rule.eventName) {
                        for (key in rule.params.keys) {
                            if (param == key) {
                                // The first rule for the event whose params contain the key wins,
                                // so a later duplicate event entry is never consulted.
                                return rule.params[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            // Reached when no rule matches, including a null event or param, since stored event
            // names and keys are compared by equality.
            null
        } catch (e: Throwable) {
            FensaTixRegistry.reportCrash(this, e)
            null
        }
    }

    private class RuleEntry(
        var eventName: String,
        var params: Map<String, String>
    )

    fun loadRules() {
        if (FensaTixRegistry.isTracked(this)) return
        try {
            val key = AppInfo.getAppId()
            val remoteConfig = DotaMapReader.loadConfig(key, false) ?: return
            val config = remoteConfig.json
            // A null or empty config string leaves the previously loaded rules in place.
            if (config != null && config.isNotEmpty()) {
                val json = JSONObject(config)
                // The old rules are cleared only after the JSON has parsed, so a malformed config
                // keeps the previous state, while a failure partway through the loop leaves a
                // partial set.
                rules.clear()
                eventNames.clear()
                var keys: Iterator<String>
                var eventName: String
                var eventJson: JSONObject
                var resParameter: JSONObject?
                var entry: RuleEntry

                keys = json.keys()
                while (keys.hasNext()) {
                    eventName = keys.next()
                    eventJson = json.getJSONObject(eventName) ?: continue
                    resParameter = eventJson.optJSONObject("restrictive_param")
                    entry = RuleEntry(eventName, hashMapOf<String, String>())
                    // An event without restrictive_param is not stored as a rule, but it can still
                    // be added to eventNames.
                    if (resParameter != null) {
                        entry.params = JsonUtils.toMap(resParameter)
                        rules.add(entry)
                    }
                    if (eventJson.has("process_event_name")) eventNames.add(entry.eventName)
                }
            }
        } catch (e: Exception) {
            // Malformed rule settings are ignored.
        } catch (e: Throwable) {
            FensaTixRegistry.reportCrash(this, e)
        }
    }
}
