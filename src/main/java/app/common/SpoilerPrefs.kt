/*
 * Declares two keyed settings, a spoiler flag and a set of revealed ids as strings, as delegated
 * properties that Spoilers reads when loaded and writes back.
 */
package app.common

import id.IntPreference
import id.IntPreferenceFactory
import id.SetSerializer
import id.StringSerializer

object SpoilerPrefs {

    private val spoilersPref = IntPreferenceFactory.create(key = "spoilers", default = false)

    private val spoilersListPref = IntPreference<Set<String>>(
        key = "spoilers_list",
        default = HashSet(),
        serializer = SetSerializer.instance,
        encoder = StringSerializer.instance,
    )

    var _spoilers by spoilersPref
    var _spoilersList by spoilersListPref
}
