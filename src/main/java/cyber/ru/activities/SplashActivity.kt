package cyber.ru.activities

import android.os.Bundle
import android.view.animation.AnimationUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import app.presenter.AuthPresenter
import id.IntPreferenceFactory
import app.model.AdsModel
import app.model.RateModel
import ru.cyber.R
import app.ui.binding.ActivitySplashBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.RxAdapter
import app.ui.RxDispatcher
import k3.ReactiveFactory
import app.presenter.EntityToModelMapper
import app.presenter.SecondArgumentSelector
import app.presenter.ModelConsumer
import app.presenter.LoadErrorHandler
import app.board.RxCallbackWrapper
import app.blocks.DisposeAction
import a9.QueryChangeListener
import v3.FallbackFunction
import af.SplashView

class SplashActivity : ThemedActivity(R.layout.activity_splash), SplashView {

    private val binding by viewBinding(ActivitySplashBinding::bind)

    /**
     * Defaults to true, so the very first launch goes to onboarding.
     */
    private var first by IntPreferenceFactory.create("first", true)

    override fun getDayTheme(): Int = R.style.SplashTheme

    override fun getNightTheme(): Int = R.style.SplashTheme

    /**
     * Success, no ads and error all end in openNextScreen, so the splash never waits indefinitely.
     */
    override fun onAdsLoaded(model: AdsModel) {
        App.getInstance().ads = model

        openNextScreen()
    }

    override fun onNoAds() {
        openNextScreen()
    }

    override fun onError() {
        openNextScreen()
    }

    fun openNextScreen() {
        if (first) {
            // The flag is cleared before navigating, so onboarding appears only once.
            first = false

            qf.j_2.f(this, OnboardingActivity::class.java, arrayOf())
            finish()
        } else {
            qf.j_2.f(this, MainActivity::class.java, arrayOf())
            finish()
        }
    }

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val presenter = AuthPresenter(ReactiveFactory(8), this, this)
        // A failed settings request is replaced by a fallback value, so it does not fail the zip
        // below.
        val settings = qf.c0_2.i(
            io.reactivex.internal.operators.single.a_2(presenter.repository.api.getSettings())
                .onErrorReturn(FallbackFunction(19)),
            presenter.view
        ).subscribeOn(Schedulers.io())
        val ads = qf.c0_2.i(
            io.reactivex.internal.operators.single.c_2(
                io.reactivex.internal.operators.single.k_2(
                    presenter.repository.api.getAds(),
                    RxCallbackWrapper(EntityToModelMapper(presenter), 8)
                ),
                DisposeAction(4, presenter)
            ),
            presenter.view
        ).subscribeOn(Schedulers.io())
        // Emits only when settings and ads both succeed, on the main thread. An ads error reaches
        // the LoadErrorHandler consumer.
        qf.c0_2.i(
            Single.zip(settings, ads, QueryChangeListener(19, SecondArgumentSelector))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            presenter.view
        ).subscribe(RxAdapter(ModelConsumer(presenter), 15), RxDispatcher(LoadErrorHandler(presenter), 12))

        val rate = App.getInstance().getRate()
        // Read before the stored preference may be reset.
        val shown = rate.shown
        // A stored rating with another count is replaced by a fresh one
        if (rate.countShow != 132) {
            val app = App.getInstance()
            val prefs = app.getPrefs()
            val json = app.gson.toJson(RateModel(0))
            prefs.preferences.edit().putString("rate", json).apply()
        }
        // The captured shown value is set back on rate before it is saved through setRate.
        rate.shown = shown
        App.getInstance().setRate(rate)

        // The logo fades in while requests run.
        binding.tvLogo.animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
    }
}
