/*
 * Binds one native ad model into a list row. The ad views are looked up once when the holder is
 * created. The SDK view binder is built lazily on the first bind that has an ad and is reused for
 * later binds. bind hides the container when the model has no ad, picks a background by night mode
 * and binds the ad; if any step throws, the error is logged and the container hidden.
 */
package ads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.NativeAdModel
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import cyber.ru.App
import timber.log.Timber
import ru.cyber.R

class NativeAdViewHolder(
        view: View,
        private val lightBackgroundRes: Int,
        private val darkBackgroundRes: Int
) : RecyclerView.ViewHolder(view) {

    /**
     * requireViewById throws if the container is absent, so the layout must hold
     * native_ad_container; the other views use findViewById.
     */
    private val adContainer = view.requireViewById<NativeAdView>(R.id.native_ad_container)
    private val titleView = view.findViewById<TextView>(R.id.txtTitle)
    private val bodyView = view.findViewById<TextView>(R.id.txtDescription)
    private val ctaView = view.findViewById<TextView>(R.id.txtInstall)
    private val sponsoredView = view.findViewById<TextView>(R.id.textView4)
    private val mediaView = view.findViewById<MediaView>(R.id.imgContent)
    private val iconView = view.findViewById<ImageView>(R.id.imgIcon)
    private val warningView = view.findViewById<TextView>(R.id.txtWarning)

    private val binder by lazy {
        NativeAdViewBinder.Builder(adContainer)
                .setTitleView(titleView)
                .setBodyView(bodyView)
                .setMediaView(mediaView)
                .setIconView(iconView)
                .setCallToActionView(ctaView)
                .setSponsoredView(sponsoredView)
                .setWarningView(warningView)

                .build()
    }

    fun bind(item: NativeAdModel) {
        adContainer.visibility = if (item.nativeAd != null) View.VISIBLE else View.GONE

        // Stops after hiding the container, so a holder bound to a model without an ad shows
        // nothing.
        val ad = item.nativeAd ?: return

        try {
            // In night mode the resource passed as lightBackgroundRes is applied, otherwise
            // darkBackgroundRes; -1 for either clears the background instead of setting one.
            if (App.instance.nightMode) {
                val res = lightBackgroundRes
                if (res != -1) {
                    adContainer.setBackgroundResource(res)
                } else {
                    adContainer.background = null
                }
            } else {
                val res = darkBackgroundRes
                if (res != -1) {
                    adContainer.setBackgroundResource(res)
                } else {
                    adContainer.background = null
                }
            }
            ad.bindNativeAd(binder)
        } catch (th: Throwable) {
            val log = Timber.Forest
            log.tag("AppError")
            log.e(th)
            adContainer.visibility = View.GONE
        }
    }
}
