/*
 * Starts the app by fetching geo data and ad ids at the same time, zipping them into an AdsModel
 * and passing it to ModelConsumer. Load errors go to LoadErrorHandler. All three SplashView
 * callbacks lead to openNextScreen. That method opens onboarding once, based on the stored "first"
 * flag, and MainActivity after that. It also finishes the splash, so back does not return to it.
 */
package cyber.ru.activities

import android.os.Bundle
import android.view.animation.AnimationUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import app.presenter.AuthPresenter
import id.IntPreferenceFactory
import app.model.AdsModel
import app.entity.AdsEntity
import app.entity.GeoEntity
import io.reactivex.functions.BiFunction
import app.model.RateModel
import ru.cyber.R
import app.ui.binding.ActivitySplashBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.RxAdapter
import app.ui.RxDispatcher
import app.rx.ReactiveFactory
import app.presenter.EntityToModelMapper
import app.presenter.SecondArgumentSelector
import app.presenter.ModelConsumer
import app.presenter.LoadErrorHandler
import app.presenter.BiFunctionWrapper
import v3.FallbackFunction
import af.SplashView
import org.jetbrains.anko.startActivity
import timber.log.Timber

class SplashActivity : ThemedActivity(R.layout.activity_splash), SplashView {

    private val binding by viewBinding(ActivitySplashBinding::bind)

    /**
     * This flag is backed by a preference with a default of true. It becomes false on the first
     * navigation, so later launches go straight to MainActivity.
     */
    private var first by IntPreferenceFactory.create("first", true)

    override fun getDayTheme(): Int = R.style.SplashTheme

    override fun getNightTheme(): Int = R.style.SplashTheme

    override fun onAdsLoaded(model: AdsModel) {
        // The ads model is stored on App.instance before navigation, so it is already set when the
        // next screen starts.
        App.instance.settingsHolder = model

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
            first = false

            startActivity<OnboardingActivity>()
            finish()
        } else {
            startActivity<MainActivity>()
            finish()
        }
    }

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val presenter = AuthPresenter(ReactiveFactory(8), this, this)
        // cache() shares one geo result between subscribers. Errors are turned into the
        // FallbackFunction(19) value, so a failed geo call does not fail the zip.
        val settings = presenter.repository.api.getGeo().cache()
            .onErrorReturn(FallbackFunction(19))
            .compose(bindToLifecycle<GeoEntity>())
            .subscribeOn(Schedulers.io())
        // The ads entity is mapped to an AdsModel through EntityToModelMapper(presenter). Disposal
        // is logged under the "AppLog" tag.
        val ads = presenter.repository.api.getAdsIds()
            .map(RxAdapter(EntityToModelMapper(presenter), 8) as io.reactivex.functions.Function<AdsEntity, AdsModel>)
            .doOnDispose { Timber.tag("AppLog").d("%s is unsubscribe", AuthPresenter::class.java.name) }
            .compose(bindToLifecycle<AdsModel>())
            .subscribeOn(Schedulers.io())
        // The zip emits only after both calls succeed, on the main thread. An error from the ads
        // call reaches RxDispatcher instead.
        Single.zip(settings, ads, BiFunctionWrapper(SecondArgumentSelector, 19) as BiFunction<GeoEntity, AdsModel, AdsModel>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<AdsModel>())
            .subscribe(RxAdapter(ModelConsumer(presenter), 15), RxDispatcher(LoadErrorHandler(presenter), 12))

        val rate = App.instance.rate
        // lastShow is read before the check and set back on rate afterwards, and rate is then
        // stored again on App.instance.
        val shown = rate.lastShow
        // A stored rating with another count is replaced by a fresh one
        if (rate.countShow != 132) {
            val app = App.instance
            val prefs = app.preferences
            val json = app.gson.toJson(RateModel())
            prefs.appPrefs.edit().putString("rate", json).apply()
        }
        rate.lastShow = shown
        App.instance.rate = rate

        // The logo gets the fade_in animation while the requests run.
        binding.tvLogo.animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
    }
}
