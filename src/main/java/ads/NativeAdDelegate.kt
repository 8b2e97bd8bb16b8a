/*
 * Adapter delegate that renders native ad models in a list whose items object is a List. It claims
 * a position only when the item is a NativeAdModel carrying a non-null ad. It inflates the ad
 * layout for each new holder and passes both background resources to a NativeAdViewHolder, which
 * then binds the model.
 */
package ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.model.NativeAdModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyber.R

class NativeAdDelegate<T : Any> : AdapterDelegate<T>() {
    private val layoutRes = R.layout.re_mo_pub_native_ad_list_item_series
    private val backgroundLightRes = R.drawable.card_match_black
    private val backgroundDarkRes = R.drawable.card_match_white

    override fun isForViewType(items: T, position: Int): Boolean {
        val item = (items as List<*>)[position]

        return item is NativeAdModel
                && item.nativeAd != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(layoutRes)

        return NativeAdViewHolder(view, backgroundLightRes, backgroundDarkRes)
    }

    override fun onBindViewHolder(
        items: T,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as NativeAdViewHolder
        // These casts rely on isForViewType having matched this position to a NativeAdModel.
        val item = (items as List<*>)[position] as NativeAdModel

        holder.bind(item)
    }
}
