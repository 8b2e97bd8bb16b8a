/*
 * Configures a match-list ad row when its view holder is created. It sets the 300x250 banner unit
 * and size, attaches a listener that shows the banner only after it loads, then starts one load.
 * Nothing here runs on bind, so each holder requests its ad once.
 */
package app.match.delegates

import android.view.View
import app.ui.binding.ItemMatchAdBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import cyber.ru.App
import match.model.MatchAdModel

object AdBannerDelegateSetup : (AdapterDelegateViewBindingViewHolder<MatchAdModel, ItemMatchAdBinding>) -> Unit {
    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<MatchAdModel, ItemMatchAdBinding>) {
        binding.binding.adBanner.setAdUnitId(App.instance.settingsHolder.format300x250Id)
        binding.binding.adBanner.setAdSize(AdSize.BANNER_300x250)

        // Set the ad event listener.
        binding.binding.adBanner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                binding.binding.adBanner.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                binding.binding.adBanner.visibility = View.GONE
            }

            override fun onAdClicked() {
            }

            override fun onLeftApplication() {
            }

            override fun onReturnedToApplication() {
            }

            override fun onImpression(impressionData: ImpressionData?) {
            }

        })


        // Create an ad request.
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Start loading the ad.
        binding.binding.adBanner.loadAd(adRequest)
    }
}
