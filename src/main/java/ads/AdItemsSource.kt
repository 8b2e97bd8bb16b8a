/*
 * Contract for a list that can place native ad models at positions.
 */
package ads

import app.model.NativeAdModel

interface AdItemsSource {
    fun getItem(position: Int): Any?

    fun bindItem(position: Int, ad: NativeAdModel)

    fun getItemCount(): Int
}
