/*
 * Fills empty native-ad placeholder rows of a RecyclerView list with loaded ads, tied to a
 * lifecycle. onCreate builds a NativeAdPresenter with this object as its view and starts loading.
 * Loaded ads come back through onAdLoaded, which fills the first empty placeholder at or after the
 * first visible row, or onAdLoadedAt, which fills a given position. Each fill binds a new model,
 * notifies the optional listener and calls deliverAd. observeScroll adds scroll and insert hooks,
 * and the RecyclerView is held weakly, so every callback quits quietly once the view is gone.
 */
package cyber.ru.ad

import ads.NativeAdListener
import ads.AdItemsSource
import ads.AdPairCreator
import ads.ErrorLogger
import ads.InsertAdsAction
import ads.MaybeAdProvider
import ads.NativeAdPresenter
import ads.NotEmptyCheck
import ads.NotTrueFilter
import ads.UnsetPairCallable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.NativeAdModel
import com.trello.rxlifecycle2.LifecycleProvider
import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Проверяем необходимость подгрузки рекламы при скролле
 */
class WPAdWrapper(
    adUnit: String,
    recyclerView: WeakReference<RecyclerView>,
    listener: ((String, Int, NativeAdModel) -> Unit)?,
) : DefaultLifecycleObserver, NativeAdListener {
    private val adUnitId = adUnit

    private val recyclerView = recyclerView

    private val listener = listener

    /**
     * Null before onCreate and after onDestroy; every use goes through a safe call, so callbacks
     * arriving in those windows do nothing.
     */
    var adLoader: NativeAdPresenter? = null


    override fun onCreate(owner: LifecycleOwner) {
        // The owner must also be an RxLifecycle LifecycleProvider, or this cast throws a
        // ClassCastException.
        adLoader = NativeAdPresenter(
            adUnit = adUnitId,
            lifecycle = owner as LifecycleProvider<*>,
            view = this
        )
        adLoader?.loadAds()
    }



    override fun onAdLoaded(ad: NativeAd) {
        // If the view was collected, or its adapter or layout manager is not of the needed type,
        // the ad is dropped without being bound or delivered.
        val adapter = recyclerView.get()?.adapter ?: return
        val source = adapter as? AdItemsSource ?: return
        val layoutManager =
            recyclerView.get()?.layoutManager as? LinearLayoutManager ?: return

        //ищем первую позицию в зоне видимости, которую можно подгрузить
        val firstVisible =
            layoutManager.findFirstVisibleItemPosition()
        // The break means one ad fills one slot; for example, with first visible 2 and empty
        // placeholders at 3 and 5, only row 3 gets the ad.
        for (pos in firstVisible until source.getItemCount()) {
            val item = source.getItem(pos)
            if (item !is NativeAdModel) continue
            if (item.nativeAd != null) continue
            // The replacement keeps the placeholder id, and the listener receives that id, the
            // position and the filled model.
            source.bindItem(pos, NativeAdModel(item.id, ad).apply {
                listener?.invoke(item.id, pos, this)
            })
            adLoader?.deliverAd(ad)
            break
        }

    }

    override fun onAdLoadedAt(refid: Int, ad: NativeAd) {
        val adapter = recyclerView.get()?.adapter ?: return
        val source = adapter as? AdItemsSource ?: return

        // refid is used directly as an adapter position; a non-ad item or an already filled
        // placeholder is left alone, and deliverAd is then not called.
        val item = source.getItem(refid)
        (item as? NativeAdModel)?.let {
            if (it.nativeAd == null) {
                source.bindItem(refid, NativeAdModel(it.id, ad).apply {
                    listener?.invoke(it.id, refid, this)
                })
                adLoader?.deliverAd(ad)
            }
        }
    }

    /**
     * Подключаем листенер для подгрузки рекламы при скролле
     */
    fun observeScroll() {
        recyclerView.get()?.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Any insertion into the adapter asks the presenter's inner loader to refill.
                adLoader?.adLoader?.refill()
            }
        })

        recyclerView.get()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //при остановке скролла проверяем -
                //есть ли рядом с зоной видимости позиции, в которых можно подгрузить рекламу
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adAdapter = recyclerView.adapter as? AdItemsSource ?: return
                    // The two positions then feed an Rx chain whose work runs on the io scheduler,
                    // whose result is handled by InsertAdsAction on the main thread, and which is
                    // bound to the presenter's lifecycle.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    //ищем последнюю свободную позицию среди следующих 10 от первой видимой
                    var adPosListVisible = -1
                    var userPosVisible = -1
                    // Forward window example: first visible 4 with 12 items checks rows 4 to 11,
                    // and with empties at 5 and 9 keeps 9; the backward loop checks 4 down to 0
                    // and keeps the lowest empty row; either value stays -1 when its window has no
                    // empty placeholder.
                    for (i in layoutManager.findFirstVisibleItemPosition() until (layoutManager.findFirstVisibleItemPosition() + 10).let {
                        if (adAdapter.getItemCount() > it) it else adAdapter.getItemCount()
                    }) {
                        (adAdapter.getItem(i) as? NativeAdModel)?.let { model ->
                            if (model.nativeAd == null) userPosVisible = i
                        }
                    }
                    //ищем ближайшую к началу свободную позицию среди 10 предыдущих до первой видимой включительно
                    for (i in layoutManager.findFirstVisibleItemPosition() downTo
                            (layoutManager.findFirstVisibleItemPosition() - 10).let { if (it < 0) 0 else it }) {
                        (adAdapter.getItem(i) as? NativeAdModel)?.let { model ->
                            if (model.nativeAd == null) adPosListVisible = i
                        }
                    }

                    //подгружаем рекламу для найденных позиций
                    adLoader?.let { presenter ->
                        Single.fromCallable(
                            UnsetPairCallable(
                                userPosVisible,
                                adPosListVisible
                            )
                        )
                            .filter(NotTrueFilter)
                            .flatMap(MaybeAdProvider(presenter)::invoke)
                            .filter(NotEmptyCheck::invoke)
                            .map(AdPairCreator::invoke)
                            .compose(presenter.lifecycle.bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                InsertAdsAction(userPosVisible, presenter, adPosListVisible)::invoke,
                                ErrorLogger::invoke
                            )
                    }
                }
            }
        })
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Both references are cleared, so later scroll, insert and load callbacks become no-ops.
        adLoader?.adLoader = null
        adLoader = null
    }

    /**
     * Nothing happens on resume, pause, start or stop.
     */
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }


}
