/*
 * Keeps a list of ad slots and drives loading through RxJava. refill and addAd run their tasks on
 * the io scheduler and pass errors to the exception recorder. observeAds reads ads through a
 * callable and calls refill when the result is empty. adsFlow appends every emitted ad to the list
 * as an unused slot, and on subscription it refills when fewer than two unused slots with a
 * non-null ad remain.
 */
package ads

import android.content.Context
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import cyber.ru.App
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AdRepository(val adUnit: String) : AdLoader {
    val context: Context = App.instance
    var adLoader: NativeAdLoader? = null
    val ads = ArrayList<AdPlace>()

    override fun refill() {
        Completable.fromAction(RefillAction(this))
            .subscribeOn(Schedulers.io())
            .doOnError(Consumer(ExceptionLogger))
            .subscribe()
    }

    override fun observeAds(): Single<List<NativeAd>> {
        return Single.fromCallable<List<NativeAd>>(ObserveAdsCallable(this))
            .doOnSuccess(Consumer(EmptyListCallback(this)))
    }

    fun adsFlow(): Flowable<NativeAd> {
        return Flowable.create<NativeAd>(AdsFlowSource(this), BackpressureStrategy.LATEST)
            .doOnNext(Consumer(AddAdToListAction(this)))
            .doOnSubscribe(Consumer(CheckAdCountAction(this)))
    }

    override fun addAd(ad: NativeAd) {
        Completable.fromAction(AddAdTask(this, ad))
            .subscribeOn(Schedulers.io())
            .doOnError(Consumer(ExceptionLogRef))
            .subscribe()
    }


}
