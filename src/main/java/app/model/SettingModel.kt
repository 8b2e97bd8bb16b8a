package app.model

import com.google.gson.annotations.SerializedName

data class SettingModel(
    @SerializedName("token") private var token: String? = null,
    @SerializedName("platform") private val platform: String = "GCM",
    @SerializedName("types") private var types: TypesModel? = null,
    @SerializedName("sandbox") private var sandbox: Boolean = false,
    @SerializedName("language") private var language: String? = null,
) {

    /**
     * Replaces whatever language the constructor set; the default is null.
     */
    fun setRussianLanguage() {
        language = "ru"
    }

    /**
     * Sandbox can be true only via the constructor.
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
