/*
 * Holds settings that Gson serializes under the annotated keys; platform stays "GCM", while token,
 * types, sandbox and language are set through the four mutators.
 */
package app.model

import com.google.gson.annotations.SerializedName as b_2

data class SettingModel(
    @b_2("token") private var token: String? = null,
    @b_2("platform") private val platform: String = "GCM",
    @b_2("types") private var types: TypesModel? = null,
    @b_2("sandbox") private var sandbox: Boolean = false,
    @b_2("language") private var language: String? = null,
) {

    fun setRussianLanguage() {
        language = "ru"
    }

    /**
     * This only clears the flag; nothing here sets sandbox back to true.
     */
    fun disableSandbox() {
        sandbox = false
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun setTypes(types: TypesModel?) {
        this.types = types
    }

}
