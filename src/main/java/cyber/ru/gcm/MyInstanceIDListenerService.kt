package cyber.ru.gcm

import android.content.Intent

import com.google.android.gms.iid.InstanceIDListenerService
import com.google.android.gms.iid.InstanceIDListenerService as b_2

class MyInstanceIDListenerService : b_2() {

    /**
     * Every call starts RegistrationIntentService directly with startService, bypassing Starter.
     */
    override fun onTokenRefresh() {
        val intent = Intent(this, RegistrationIntentService::class.java)
        startService(intent)
    }
}
