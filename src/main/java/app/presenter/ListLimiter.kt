/*
 * Appends one inserted ad item when count is 3; otherwise hands the list to CommentSource.withAds
 * with 4.
 */
package app.presenter

import app.model.NativeAdModel
import ads.CommentSource

private class ListLimiter(private val count: Int) : (List<*>) -> List<*> {
    override fun invoke(it: List<*>): List<*> {
        if (count == 3)
            return it + CommentSource.insertAd(NativeAdModel())
        else
            return CommentSource.withAds(4, it)
    }
}
