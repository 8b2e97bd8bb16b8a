package cyber.ru.gcm

import android.content.Intent

import e7.b_2

class MyInstanceIDListenerService : b_2() {

    /**
     * Every call starts RegistrationIntentService directly with startService, bypassing Starter.
     */
    override fun a() {
        val intent = Intent(this, RegistrationIntentService::class.java)
        startService(intent)
    }
}
