package cyber.ru.gcm

import android.content.Intent

import com.google.android.gms.iid.InstanceIDListenerService

class MyInstanceIDListenerService : InstanceIDListenerService() {

    /**
     * Every call starts RegistrationIntentService directly with startService, bypassing Starter.
     */
    override fun onTokenRefresh() {
        val intent = Intent(this, RegistrationIntentService::class.java)
        startService(intent)
    }
}
