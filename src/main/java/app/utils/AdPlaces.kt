package app.utils

import app.model.NativeAdModel

/**
 * A copy of items with an empty ad place (NativeAdModel without an ad) after every step items;
 * the list's ad loader fills the places later.
 */
fun addAdPlaces(items: List<Any>, step: Int): List<Any> {
    val result = ArrayList<Any>(items.size + items.size / step)
    items.forEachIndexed { index, item ->
        result.add(item)
        if ((index + 1) % step == 0) result.add(NativeAdModel())
    }
    return result
}
