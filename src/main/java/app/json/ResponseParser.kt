/*
 * Contract for parsers that turn a stream into a JSONObject and report which content types they
 * handle.
 */
package app.json

import org.json.JSONObject
import java.io.InputStream

interface ResponseParser {

    fun parse(stream: InputStream): JSONObject

    fun isSupportedType(currentType: String): Boolean
}
