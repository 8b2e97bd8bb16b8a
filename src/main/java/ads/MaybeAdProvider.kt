/*
 * Ignores its boolean and returns the presenter's current ads as a Maybe, or an empty Maybe when
 * no loader has been set.
 */
package ads

import com.yandex.mobile.ads.nativeads.NativeAd
import io.reactivex.Maybe

class MaybeAdProvider(private val presenter: NativeAdPresenter) : (Boolean) -> Maybe<List<NativeAd>> {
    override fun invoke(bool: Boolean): Maybe<List<NativeAd>> {
        return presenter.adLoader?.observeAds()?.toMaybe() ?: Maybe.empty()
    }
}
