package cyber.ru.feed

import app.mapper.ModelMapper
import app.model.NativeAdModel
import app.presenter.AdPlacesLoader
import app.presenter.FeedLoader
import app.view.FeedListView
import app.view.FeedView
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.waitFor
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.ArticleModel
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import cyber.ru.model.NewsModel
import cyber.ru.model.PollModel
import cyber.ru.model.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Jobs 24 and 25 through their loaders (FeedListFragment and FeedFragment do not compile yet): the
 * News tab's pages (AdPlacesLoader) and an opened article (FeedLoader), from the replacement server.
 */
class FeedTest : AppTest() {

    /** What the News tab would show. */
    private class FeedList : FeedListView {
        var page: List<Any>? = null
        var empty = false
        var failed = false
        var loading = false
        override fun showFeed(models: List<Any>) { page = models }
        override fun showLoadingState() { loading = true }
        override fun hideLoadingState() { loading = false }
        override fun onFeedLoaded() {}
        override fun onFeedEmpty() { empty = true }
        override fun onConnectionError() { failed = true }
        override fun onError() { failed = true }
    }

    /** What the article screen would show. */
    private class Article : FeedView {
        var model: BaseModel? = null
        var absent = false
        var innerError = false
        override fun showLoading() {}
        override fun bindModel(model: BaseModel) { this.model = model }
        override fun showLoadError() { absent = true }
        override fun hideLoading() {}
        override fun showNetworkError() {}
        override fun showInnerError() { innerError = true }
        override fun onTagClick(tagTypesEnum: TagTypesEnum, tagId: Int?, tagLink: String) {}
    }

    /** As FeedListFragment loads: the Dota tag (1), count_posts (20), from now, then from the last post's time. */
    @Test
    fun newsTabShowsNewestPostsWithAnAdPlaceAfterEveryFifthThenEnds() {
        val list = FeedList()
        val loader = AdPlacesLoader(Open, list)
        loader.loadPlaces(1, 20, 0L)
        waitFor { list.page != null || list.failed }
        assertFalse(list.loading)

        val page = list.page!!
        assertEquals(listOf(5, 11), page.indices.filter { page[it] is NativeAdModel })
        val posts = page.filterIsInstance<BaseModel>()
        assertEquals(12, posts.size)
        assertEquals("Aurora Gaming вышла в финал верхней сетки Winter Major", posts[0].title)
        assertEquals(
            listOf(NewsModel::class, NewsModel::class, PollModel::class, VideoModel::class, ArticleModel::class, BlogModel::class),
            posts.take(6).map { it::class }
        )
        assertEquals(listOf("Aurora Gaming", "Red Comet", "Iron Wolves", "Другая команда"),
            (posts[2] as PollModel).variants.map { it.title })

        // Scrolled to the end: the next page, older than the last post, is empty.
        val next = FeedList()
        AdPlacesLoader(Open, next).loadPlaces(1, 20, posts.last().postedTime)
        waitFor { next.empty || next.page != null || next.failed }
        assertTrue(next.empty)
    }

    @Test
    fun openedArticleShowsItsTextTagsAndRating() {
        val article = Article()
        FeedLoader(ModelMapper(), article, Open).loadFeed(5003, "article")
        waitFor { article.model != null || article.innerError }

        val model = article.model as ArticleModel
        assertEquals("Разбор полуфиналов Winter Major", model.title)
        assertTrue(model.content!!.contains("Ниже — разбор ключевых драфтов."))
        assertEquals("Winter Major", model.tags.first().name)
        assertEquals(10, model.rateTotal)
    }
}
