/*
 * Base fragment for signing in with VK, Google or Facebook and passing the resulting credential to
 * the server. onCreate registers one activity-result launcher per provider and binds the Facebook
 * callback, so it must run before any launch method. Each launch method sets its button's progress
 * to 50 and starts the provider flow. The result handlers send the token or auth code through the
 * presenter's API in an Rx chain, then call onSocialTokenReceived. Failures reset the button to
 * DEFAULT_FLAGS and, for some errors, show a toast through onInnerError.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import app.auth.AuthCallbacks as AuthErrorListener
import app.presenter.ApiErrorCheck
import app.presenter.PresenterErrorHandler
import app.presenter.UserConsumer
import app.presenter.UserMapper
import app.presenter.UserPresenter
import app.rx.ReactiveFactory
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope as f_2
import cyber.ru.ui.button.ButtonCircularProgressButton
import app.entity.UserEntity
import cyber.ru.net.response.ApiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.cyber.R
import timber.log.Timber
import com.facebook.FacebookCallback as h_2

/**
 * Subclasses supply the layout and onSocialTokenReceived, and can assign the three buttons;
 * onInnerError is final and fulfils the AuthErrorListener contract.
 */
abstract class SocialLoginFragment(@LayoutRes layout: Int) : BaseFragment(layout),
    AuthErrorListener {

    // Default sign-in options extended with extra scopes and the server client id.
    private val googleSignInOptions: GoogleSignInOptions by lazy(LazyThreadSafetyMode.NONE) {
        // Default sign-in options extended with email and profile and a server auth code for the
        // server client id.
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestServerAuthCode(getString(R.string.server_client_id), false)
            .build()
    }

    /**
     * Resolved on first use, which happens in onCreate when the Facebook contract is built.
     */
    private val facebookLoginManager: LoginManager by lazy(LazyThreadSafetyMode.NONE) {
        LoginManager.getInstance()
    }

    /**
     * Nullable buttons: every progress update uses a safe call, so a provider whose button was
     * never assigned is simply skipped.
     */
    var facebookButton: ButtonCircularProgressButton? = null
    var vkButton: ButtonCircularProgressButton? = null
    var googleButton: ButtonCircularProgressButton? = null

    /**
     * Null until onViewCreated; each result handler checks it and skips the server call while it
     * is null.
     */
    var presenter: UserPresenter? = null

    /**
     * Assigned in onCreate; calling a launch method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vkLauncher : ActivityResultLauncher<Collection<f_2>>
    lateinit var googleLauncher : ActivityResultLauncher<Intent>
    lateinit var facebookLauncher : ActivityResultLauncher<Collection<String>>

    /**
     * Shared by the Facebook launcher's contract and registerCallback, and used again by onDestroy
     * to unregister.
     */
    var callbackManager : CallbackManager? = null

    /**
     * Receives "fb", "vk" or "google". It is called right after the server request is subscribed,
     * not when it completes, and also when the presenter was null and nothing was sent.
     */
    abstract fun onSocialTokenReceived(socialProvider: String)

    /**
     * A progress above 0 (launch sets 50) marks a sign-in in flight. A null button counts as 0,
     * because elvis binds tighter than the comparison, so it is left alone.
     */
    final override fun onInnerError() {
        if (facebookButton?.progress ?: 0 > 0) {
            facebookButton?.progress = DEFAULT_FLAGS
        }
        if (vkButton?.progress ?: 0 > 0) {
            vkButton?.progress = DEFAULT_FLAGS
        }
        if (googleButton?.progress ?: 0 > 0) {
            googleButton?.progress = DEFAULT_FLAGS
        }
        showToast(R.string.inner_error)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityResultRegistry = requireActivity().activityResultRegistry

        // The fragment is the lifecycle owner for all three registrations on the activity's
        // registry, so the callbacks are dropped when the fragment is destroyed.
        vkLauncher = activityResultRegistry.register("vk_sign_in", this,
            VK.getVKAuthActivityResultContract(),
            ::onVkResult)

        googleLauncher = activityResultRegistry.register("google_sign_in", this,
            ActivityResultContracts.StartActivityForResult(),
            { onGoogleResult(it.data) })

        callbackManager = CallbackManager.Factory.create()

        // The result lambda is empty because the Facebook outcome reaches facebookCallback through
        // callbackManager rather than through this launcher.
        facebookLauncher = activityResultRegistry.register("facebook_sign_in", this,
            facebookLoginManager.createLogInActivityResultContract(callbackManager, null),
            {})

        val loginManager = facebookLoginManager
        val manager = callbackManager
        val facebookCallback = object : h_2<LoginResult> {
            override fun onCancel() {
                facebookButton?.progress = DEFAULT_FLAGS
            }

            override fun onError(error: FacebookException) {
                // Resetting first means the progress check inside onInnerError finds 0, so only
                // the toast follows.
                facebookButton?.progress = DEFAULT_FLAGS
                onInnerError()
            }

            override fun onSuccess(loginResult: LoginResult) {
                val userPresenter = presenter
                if (userPresenter != null) {
                    val token = loginResult.accessToken.token
                    userPresenter.callbacks?.onLoadingStarted()
                    // Same chain as signIn, with a log line added when the subscription is
                    // disposed.
                    userPresenter.api.api.loginWithFacebook(token)
                        .doOnNext(ApiErrorCheck::invoke)
                        .map(UserMapper(userPresenter)::invoke)
                        .doOnDispose { Timber.tag("AppLog").d(UserPresenter::class.java.toString() + " is unsubscribe") }
                        .compose(userPresenter.provider.bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            UserConsumer(userPresenter)::invoke,
                            PresenterErrorHandler(userPresenter)::invoke
                        )
                }
                // Runs even when no presenter was available and no request was made.
                onSocialTokenReceived("fb")
            }
        }

        // Binds the login callback to the login request code of the callback manager. onDestroy
        // removes it so the callback does not outlive the fragment.
        loginManager.registerCallback(manager, facebookCallback)
    }

    final override fun onDestroy() {
        super.onDestroy()
        val manager = callbackManager
        if (manager != null) {
            facebookLoginManager.unregisterCallback(manager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built each time the view is created, replacing any previous one.
        presenter = UserPresenter(ReactiveFactory(18), this)
        presenter?.callbacks = this
    }

    fun launchGoogleSignIn() {
        // 50 is the in-flight marker that onInnerError and the failure paths reset.
        googleButton?.progress = 50
        val context = requireContext()
        val options = googleSignInOptions
        val intent: Intent = GoogleSignIn.getClient(context, options).signInIntent
        googleLauncher.launch(intent)
    }

    fun launchFacebookSignIn() {
        facebookButton?.progress = 50
        // Only the "email" permission is requested.
        facebookLauncher.launch(listOf("email"))
    }

    fun launchVkSignIn() {
        vkButton?.progress = 50
        vkLauncher.launch(listOf(f_2.WALL, f_2.PHOTOS, f_2.OFFLINE))
    }

    /**
     * The VK result: a token goes to the server as the Facebook one does; a cancelled sign-in (or
     * one with no web view error) only resets the button, any other failure also shows the error.
     */
    private fun onVkResult(authResult: VKAuthenticationResult) {
        if (authResult is VKAuthenticationResult.Success) {
            val userPresenter = presenter
            if (userPresenter != null) {
                userPresenter.callbacks?.onLoadingStarted()
                signIn(userPresenter, userPresenter.api.api.loginWithVkontakte(authResult.token.accessToken))
            }
            onSocialTokenReceived("vk")
        } else if (authResult is VKAuthenticationResult.Failed) {
            vkButton?.progress = DEFAULT_FLAGS
            val failure = authResult.exception
            if (!(failure.isCanceled || failure.webViewError == 0)) onInnerError()
        }
    }

    /**
     * The Google result: the account's server auth code goes to the server; without one (the
     * user backed out, or no Play services) the button is reset.
     */
    private fun onGoogleResult(data: Intent?) {
        val code = try {
            // getResult throws ApiException when sign-in failed; catching it turns that case into
            // a null code, which takes the same reset path as a missing auth code.
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.serverAuthCode
        } catch (e: ApiException) {
            null
        }
        // No toast here, unlike the VK failure path: any Google failure only resets the button.
        if (code == null) {
            googleButton?.progress = DEFAULT_FLAGS
            return
        }
        val userPresenter = presenter
        if (userPresenter != null) {
            userPresenter.callbacks?.onLoadingStarted()
            signIn(userPresenter, userPresenter.api.api.loginWithGoogle(code, getString(R.string.server_client_id)))
        }
        onSocialTokenReceived("google")
    }

    /** A social sign-in request, answered to the presenter's callbacks as the Facebook one is. */
    private fun signIn(userPresenter: UserPresenter, request: Observable<ApiResponse<UserEntity>>) {
        // An exception thrown by ApiErrorCheck inside doOnNext becomes an onError and reaches
        // PresenterErrorHandler. bindToLifecycle ties the subscription to the presenter's
        // provider, the network call runs on the io scheduler, and the results are delivered on
        // the main thread.
        request
            .doOnNext(ApiErrorCheck::invoke)
            .map(UserMapper(userPresenter)::invoke)
            .compose(userPresenter.provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserConsumer(userPresenter)::invoke, PresenterErrorHandler(userPresenter)::invoke)
    }

    companion object {
        /**
         * The idle progress value that every reset writes to the buttons.
         */
        const val DEFAULT_FLAGS = 0
    }
}
