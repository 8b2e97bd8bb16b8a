package ads

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.utils.c0_2
import ui.AdView

/**
 * Shows at most one ad in view. Later ads from the same flow are still added to the repository.
 */
class NativeAdPresenter(
    private val adUnit: String,
    private val lifecycle: AndroidLifecycle?,
    var view: AdView
) {
    var adLoader: AdLoader? = null
    /**
     * Never reset, so repeated loadAds calls do not show a second ad.
     */
    private var pending = true


    /**
     * Does nothing before loadAds has created a loader.
     */
    fun deliverAd(ad: NativeAd) {
        adLoader?.addAd(ad)
    }

    /**
     * Each call replaces adLoader with a new repository, and the old repository's ads are dropped.
     */
    fun loadAds() {
        val repository = AdRepository(adUnit)
        adLoader = repository

        // Loading runs on io, and view calls run on the main thread.
        val adsFlow = repository.adsFlow().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        c0_2.d(adsFlow, lifecycle).subscribe(Consumer<NativeAd> {
            if (pending) {
                pending = false

                view.showAd(it)
            }
        }, Consumer(AppErrorLogger))
    }

}
