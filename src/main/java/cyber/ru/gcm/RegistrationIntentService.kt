/*
 * Fetches the GCM registration token in a background JobIntentService job and uploads it with the
 * saved push settings. It records in default shared preferences whether the token was sent. Work
 * is enqueued through Starter, and every run ends with a local "registrationComplete" broadcast
 * whether or not the token was obtained.
 */
package cyber.ru.gcm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager

import app.common.recordException
import app.rx.ReactiveFactory
import app.model.SettingModel
import app.model.TypesModel
import app.presenter.EntityToModelMapper3
import app.presenter.ErrorLogger2
import app.presenter.NoopConsumer
import app.presenter.RepositoryHolder

import com.google.gson.Gson

import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.cyber.R

import timber.log.Timber

class RegistrationIntentService : JobIntentService(), LifecycleOwner {

    private val lifecycle = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycle

    /**
     * Runs on the JobIntentService worker thread, so the blocking getToken call is allowed here.
     */
    override fun onHandleWork(intent: Intent) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        try {
            val instanceID = InstanceID.getInstance(this)
            val token = instanceID.getToken(getString(R.string.gcm_senderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE)

            Timber.tag("AppLog").d("GCM Registration Token received")

            // The upload is only subscribed here and completes later, so errors from the server
            // call do not reach the catch below.
            sendTokenToServer(token)

            // Remember that the token has been sent to the server
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply()

            // Save the current token
            sharedPreferences.edit().putString("token", token).apply()
        } catch (e: Exception) {
            // On any failure the sent flag is set to false and the token is cleared; putString
            // with null removes the key.
            recordException(e)
            Timber.tag("AppError").e("Failed to complete token refresh: " + Log.getStackTraceString(e))
            // Mark the token as not sent
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply()

            // Reset the saved token
            sharedPreferences.edit().putString("token", null).apply()
        }

        // Notify that registration has completed.
        val registrationComplete = Intent("registrationComplete")
        // Sent after both the success path and the failure path.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }

    private fun sendTokenToServer(token: String?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Types come from the JSON stored under gsettings, or from a default TypesModel when
        // nothing is stored.
        val gsettings = sharedPreferences.getString("gsettings", null)
        val types = if (gsettings != null) {
            Gson().fromJson(gsettings, TypesModel::class.java)
        } else {
            TypesModel()
        }
        val push = SettingModel()
        push.setRussianLanguage()
        push.disableSandbox()
        push.setToken(token)
        push.setTypes(types)
        val repository = RepositoryHolder(ReactiveFactory())

        // The request runs on the io scheduler, and its mapped result is observed on the main
        // thread.
        repository.apiRepository.api.updateSettings(push)
            .map(EntityToModelMapper3(repository)::invoke)
            .doOnDispose { Timber.tag("AppLog").d("${RepositoryHolder::class.java.name} is unsubscribe") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoopConsumer()::invoke, ErrorLogger2()::invoke)
    }

    object Starter {
        @Suppress("deprecation")
        fun start(context: Context) {
            val intent = Intent(context, RegistrationIntentService::class.java)
            // JobIntentService expects the same job id, here 1, for every enqueue of this service
            // class.
            enqueueWork(context, ComponentName(context, RegistrationIntentService::class.java), 1, intent)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
