/*
 * Reads a whole response stream into an org.json JSONObject and accepts two JSON media types.
 */
package app.json

import org.json.JSONObject
import org.json.JSONTokener
import java.io.InputStream

class JsonResponseParser : ResponseParser {

    override fun parse(stream: InputStream): JSONObject {

        val json: JSONObject
        val jsonToken = JSONTokener(ViewFinder.readStream(stream)).nextValue()
        if (jsonToken is JSONObject) {
            json = jsonToken
        } else {
            json = JSONObject().apply {
                put("root_response", jsonToken)
            }
        }

        return json
    }

    override fun isSupportedType(currentType: String): Boolean {
        return currentType.equals("application/json", ignoreCase = true)
                || currentType.equals("text/javascript", ignoreCase = true)
    }
}
