package app.view

import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.BaseModel

/**
 * The article screen as FeedLoader drives it: loading, the loaded item or its absence, the two
 * kinds of failure, and a portal link resolved to a tag page.
 */
interface FeedView {
    fun showLoading()
    fun bindModel(model: BaseModel)
    fun showLoadError()
    fun hideLoading()
    fun showNetworkError()
    fun showInnerError()
    fun onTagClick(tagTypesEnum: TagTypesEnum, tagId: Int?, tagLink: String)
}
