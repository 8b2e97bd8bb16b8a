/*
 * Holds a view, a lifecycle provider, a StateApi and an LRU cache that keeps at most six
 * AfterWinModel lists by Int key.
 */
package app.presenter

import android.annotation.SuppressLint
import androidx.collection.LruCache as MemoryCache
import com.trello.rxlifecycle2.LifecycleProvider

@SuppressLint("CheckResult")
class StatePresenter(private val provider: LifecycleProvider<out Any>, val view: StateView) {
    private val cache: MemoryCache<Int, List<AfterWinModel>> = MemoryCache(6)
    private var api = StateApi()
}
