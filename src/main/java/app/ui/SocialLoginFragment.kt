package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import app.board.RxCallbackWrapper
import app.firebase.glue.ForwardingCallback
import app.presenter.ApiErrorCheck
import app.presenter.PresenterErrorHandler
import app.presenter.UnsubscribeLogAction
import app.presenter.UserConsumer
import app.presenter.UserMapper
import app.presenter.UserPresenter
import app.rx.ReactiveFactory
import app.util.attachTo
import app.util.dispatch.CallbackDispatcher
import app.view.AuthErrorListener
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import cyber.ru.ui.button.ButtonCircularProgressButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import l6.a_2
import m6.l_2
import r6.i_2
import ru.cyber.R
import tb.f_2
import v3.h_2

abstract class SocialLoginFragment(@LayoutRes layout: Int) : BaseFragment(layout),
    AuthErrorListener {

    // Default sign-in options extended with extra scopes and the server client id.
    private val googleSignInOptions: GoogleSignInOptions by lazy(LazyThreadSafetyMode.NONE) {
        val defaults = GoogleSignInOptions.m
        i_2.h(defaults)
        // Copied into a new set so that adding and removing scopes leaves the default options
        // untouched.
        val scopes = HashSet<Scope>(defaults.d)
        val idTokenRequested = defaults.f
        val previousServerClientId = defaults.i
        val account = defaults.e
        val hostedDomain = defaults.j
        val extensions = GoogleSignInOptions.B(defaults.k)
        val logSessionId = defaults.l
        scopes.add(GoogleSignInOptions.o)
        scopes.add(GoogleSignInOptions.n)
        val serverClientId = getString(R.string.server_client_id)
        i_2.e(serverClientId)
        // Any server client id already present in the defaults must equal the one from resources,
        // so only one id is ever sent.
        i_2.b(
            previousServerClientId == null || previousServerClientId == serverClientId,
            "two different server client ids provided"
        )
        // Scopes r and q are not kept together; q is dropped when r is present.
        if (scopes.contains(GoogleSignInOptions.r)) {
            val conflictingScope = GoogleSignInOptions.q
            if (scopes.contains(conflictingScope)) {
                scopes.remove(conflictingScope)
            }
        }
        // Scopes o and n were added above and q is removed only when r is present, so the set is
        // never empty here. Scope p is therefore added whenever an id token is requested.
        if (idTokenRequested && (account == null || scopes.isNotEmpty())) {
            scopes.add(GoogleSignInOptions.p)
        }
        GoogleSignInOptions(
            3, ArrayList<Scope>(scopes), account, idTokenRequested, true, false,
            serverClientId, hostedDomain, extensions, logSessionId
        )
    }

    private val facebookLoginManager: LoginManager by lazy(LazyThreadSafetyMode.NONE) {
        val companion = LoginManager.f
        if (LoginManager.h == null) {
            synchronized(companion) {
                LoginManager.h = LoginManager()
            }
        }
        LoginManager.h
    }

    var facebookButton: ButtonCircularProgressButton? = null
    var vkButton: ButtonCircularProgressButton? = null
    var googleButton: ButtonCircularProgressButton? = null

    var presenter: UserPresenter? = null

    lateinit var vkLauncher : ActivityResultLauncher<Collection<f_2>>
    lateinit var googleLauncher : ActivityResultLauncher<Intent>
    lateinit var facebookLauncher : ActivityResultLauncher<Collection<String>>

    var callbackManager : k4.d? = null

    abstract fun onSocialTokenReceived(socialProvider: String)

    final override fun onAuthError() {
        // A progress above zero marks a login in flight, since each launch sets 50. Only those
        // buttons are reset, and a missing button counts as 0.
        if (facebookButton?.getProgress() ?: 0 > 0) {
            facebookButton?.setProgress(DEFAULT_FLAGS)
        }
        if (vkButton?.getProgress() ?: 0 > 0) {
            vkButton?.setProgress(DEFAULT_FLAGS)
        }
        if (googleButton?.getProgress() ?: 0 > 0) {
            googleButton?.setProgress(DEFAULT_FLAGS)
        }
        showToast(R.string.inner_error)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityResultRegistry = requireActivity().activityResultRegistry

        val authManager = sb.b_2.c
        vkLauncher = activityResultRegistry.register("vk_sign_in",
            tb.d(authManager),
            CallbackDispatcher(17, this))

        googleLauncher = activityResultRegistry.register("google_sign_in",
            c.c_2(),
            ForwardingCallback(14, this))

        // Created before the Facebook contract is registered, because the contract takes this
        // manager.
        callbackManager = k4.d()

        facebookLauncher = activityResultRegistry.register("facebook_sign_in",
            facebookLoginManager.b_2(callbackManager, null),
            v3.k_2(15))

        val loginManager = facebookLoginManager
        val manager = callbackManager
        val facebookCallback = object : h_2<LoginResult> {
            override fun onCancel() {
                facebookButton?.setProgress(DEFAULT_FLAGS)
            }

            override fun a(error: FacebookException) {
                facebookButton?.setProgress(DEFAULT_FLAGS)
                onAuthError()
            }

            override fun b(loginResult: LoginResult) {
                val userPresenter = presenter
                if (userPresenter != null) {
                    val token = loginResult.a.g
                    userPresenter.view?.showLoading()
                    userPresenter.apiClient.service.facebookAuth(token)
                        .doOnNext(RxCallbackWrapper(ApiErrorCheck, 9))
                        .map(RxFunctionAdapter(UserMapper(userPresenter), 16))
                        .doOnDispose(UnsubscribeLogAction(userPresenter, 0))
                        .attachTo(userPresenter.disposables)
                        .subscribeOn(Schedulers.b)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            RxCallbackWrapper(UserConsumer(userPresenter), 10),
                            RxFunctionAdapter(PresenterErrorHandler(userPresenter), 17)
                        )
                }
                // Runs even when no presenter exists yet, and before the asynchronous server auth
                // finishes.
                onSocialTokenReceived("fb")
            }
        }

        // Binds the login callback to the login request code of the callback manager.
        if (manager !is k4.d) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = k4.d.c_2.Login.a()
        // Keyed by the login request code. onDestroy removes the same key so the callback does not
        // outlive the fragment.
        manager.a.put(requestCode, com.facebook.login.o(loginManager, facebookCallback))
    }

    final override fun onDestroy() {
        super.onDestroy()
        val manager = callbackManager
        if (manager != null) {
            facebookLoginManager
            val requestCode = k4.d.c_2.Login.a()
            manager.a.remove(requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, a Facebook success skips the server auth call.
        presenter = UserPresenter(ReactiveFactory(18), this)
        presenter?.view = this
    }

    fun launchGoogleSignIn() {
        googleButton?.setProgress(50)
        val context = requireContext()
        val options = googleSignInOptions
        i_2.h(options)
        val client = a_2(context, options)
        val clientContext = client.a
        val implementation = client.c()
        // Implementation values 3 and 4 choose the specific branches. Every other value builds the
        // NO_IMPL intent.
        val intent: Intent = when (implementation - 1) {
            2 -> {
                val clientOptions = client.d_3
                l_2.a.a("getFallbackSignInIntent()")
                l_2.a(clientContext, clientOptions).apply {
                    action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
            }
            3 -> l_2.a(clientContext, client.d_3)
            else -> {
                val clientOptions = client.d_3
                l_2.a.a("getNoImplementationSignInIntent()")
                l_2.a(clientContext, clientOptions).apply {
                    action = "com.google.android.gms.auth.NO_IMPL"
                }
            }
        }
        googleLauncher.launch(intent)
    }

    fun launchFacebookSignIn() {
        facebookButton?.setProgress(50)
        // Only the email permission is requested.
        facebookLauncher.launch(listOf("email"))
    }

    fun launchVkSignIn() {
        vkButton?.setProgress(50)
        vkLauncher.launch(listOf(f_2.WALL, f_2.PHOTOS, f_2.OFFLINE))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
