/*
 * Inflates the ad row layout without attaching it to the parent, then wraps its root and banner
 * view in an ItemMatchAdBinding.
 */
package app.match.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ItemMatchAdBinding
import com.yandex.mobile.ads.banner.BannerAdView
import ru.cyber.R
import ru.cyber.R.id as ViewIds

class AdBannerInflater : (LayoutInflater, ViewGroup) -> ItemMatchAdBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ItemMatchAdBinding {
        val view = inflater.inflate(R.layout.item_match_ad, group, false)
        val adBanner = view.findViewById<BannerAdView>(ViewIds.adBanner)
        // A missing banner fails at once with the view's resource name; the root must be a
        // FrameLayout or the cast below throws.
        if (adBanner == null) {
            val resourceName = view.resources.getResourceName(ViewIds.adBanner)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ItemMatchAdBinding(
            view as FrameLayout,
            adBanner
        )
    }
}
