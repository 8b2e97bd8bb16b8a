package af

import app.model.AdsModel

/**
 * The splash screen as AuthPresenter's view: the ad unit ids loaded, none to be had (the network
 * failed), or another error. Each ends the wait on the splash.
 */
interface SplashView {
    fun onAdsLoaded(model: AdsModel)

    fun onNoAds()

    fun onError()
}
