/*
 * Stats request whose parse ignores the response JSON and returns true.
 */
package stats

import org.json.JSONObject

class BooleanRequest : StatsRequest<Boolean>() {
    override fun parse(rootObject: JSONObject): Boolean {
        return true
    }
}
