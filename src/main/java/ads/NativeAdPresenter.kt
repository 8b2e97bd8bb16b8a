/*
 * Loads ads for one screen and hands the first to the view. loadAds makes a fresh repository,
 * stores it as adLoader, and subscribes to its ad flow on io, observing on the main thread and
 * bound to the lifecycle.
 */
package ads

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ads.NativeAdListener as AdView

class NativeAdPresenter(
    private val adUnit: String,
    val lifecycle: LifecycleProvider<*>,
    var view: AdView
) {
    var adLoader: AdLoader? = null
    /**
     * Cleared after the first delivered ad, so the view gets onAdLoaded at most once per
     * presenter.
     */
    private var pending = true


    /**
     * Does nothing until loadAds has set adLoader.
     */
    fun deliverAd(ad: NativeAd) {
        adLoader?.addAd(ad)
    }

    fun loadAds() {
        val repository = AdRepository(adUnit)
        adLoader = repository

        val adsFlow = repository.adsFlow().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        adsFlow.bindToLifecycle(lifecycle).subscribe(Consumer<NativeAd> {
            if (pending) {
                pending = false

                view.onAdLoaded(it)
            }
        }, Consumer(AppErrorLogger))
    }

}
