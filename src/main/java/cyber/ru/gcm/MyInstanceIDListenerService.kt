package cyber.ru.gcm

import android.content.Intent

import com.google.android.gms.iid.InstanceIDListenerService
import com.google.android.gms.iid.InstanceIDListenerService as b_2

class MyInstanceIDListenerService : b_2() {

    /**
     * Every call enqueues RegistrationIntentService through its Starter, which registers the new
     * token.
     */
    override fun onTokenRefresh() {
        RegistrationIntentService.Starter.start(this)
    }
}
