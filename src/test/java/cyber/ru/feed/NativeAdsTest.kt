package cyber.ru.feed

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedFeedAdapter
import app.model.ActiveStreamModel
import app.model.NativeAdModel
import app.presenter.TagListPresenter
import app.ui.items.ActiveStreamViewHolder
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.ad.WPAdWrapper
import cyber.ru.auth.LoginHostActivity
import cyber.ru.waitFor
import listener.SeriesListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.TagRepository
import ru.cyber.R
import views.TagView
import java.lang.ref.WeakReference

/**
 * Job 58: the native ads of a list, as StreamListFragment (not compiling yet) joins them: its
 * adapter MixedFeedAdapter, its loader TagListPresenter (ad places every second stream) and
 * WPAdWrapper, which runs NativeAdPresenter and AdRepository over the Yandex ads stand-in.
 */
class NativeAdsTest : AppTest() {

    /** StreamListFragment's list and ad wiring, without the rest of that screen. */
    class StreamList : app.base.BaseFragment(), TagView {
        lateinit var list: RecyclerView
        val adapter = MixedFeedAdapter(null, object : SeriesListener {
            override fun onSeriesAdded(holder: ActiveStreamViewHolder?) {}
            override fun onSeriesUpdated(holder: ActiveStreamViewHolder?) {}
            override fun onSeriesRemoved(holder: ActiveStreamViewHolder?) {}
        })
        var shown = false

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            RecyclerView(requireContext()).also { list = it }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val ads = WPAdWrapper(App.instance.settingsHolder.nativeAdsBigId, WeakReference(list), null)
            lifecycle.addObserver(ads)
            TagListPresenter(TagRepository(5), this, this).loadTags(HashMap())
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            ads.observeScroll()
        }

        override fun showStreams(models: List<Any>) {
            for (model in models) {
                adapter.data.add(model)
                adapter.notifyItemInserted(adapter.data.size - 1)
            }
            shown = true
        }
        override fun onPageShown() {}
        override fun onPageHidden() {}
        override fun showEmptyState() {}
        override fun onFirstLoad() {}
        override fun onReady() {}
    }

    /** The user drags the list a little and lets go (too slowly to fling): its scroll stops. */
    private fun dragAndRelease(list: RecyclerView) {
        val x = list.width / 2f
        val start = SystemClock.uptimeMillis()
        for ((t, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 300f), Triple(1000L, MotionEvent.ACTION_MOVE, 280f),
                Triple(2000L, MotionEvent.ACTION_MOVE, 270f), Triple(2100L, MotionEvent.ACTION_UP, 270f))) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        }
    }

    /**
     * The ad place (after the second stream) shows the stand-in's ad once the list has stopped
     * scrolling (before that it does not: adPlaceIsFilledWithoutScrolling).
     */
    @Test
    fun adPlaceAmongTheStreamsShowsTheLoadedAdOnceTheListStops() {
        val (_, screen) = LoginHostActivity.show(StreamList())
        waitFor { screen.shown }
        dragAndRelease(screen.list)
        waitFor { screen.adapter.data.any { it is NativeAdModel && it.nativeAd != null } }

        val rows = screen.adapter.data
        assertEquals(3, rows.count { it is ActiveStreamModel })
        assertEquals(2, rows.indexOfFirst { it is NativeAdModel })
        assertTrue((rows[2] as NativeAdModel).nativeAd != null)
        // Scrolled down to it: the ad row shows the ad's texts.
        screen.list.scrollToPosition(2)
        waitFor { screen.list.findViewHolderForAdapterPosition(2) != null }
        val adRow = screen.list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, adRow.findViewById<View>(R.id.native_ad_container)!!.visibility)
        assertEquals(NativeAdLoader.TITLE, adRow.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
    }
}
