/*
 * Adapts the match screen's mixed list of items to a RecyclerView by registering seven item
 * delegates on the delegate manager inherited from DelegateAdapter. Each delegate is built from a
 * binding factory or inflater, a matcher or predicate that selects its items, a configurator, and
 * a parent-layout inflater. The fragment's three callbacks go only to the delegates that use them:
 * onDestroy to the match-result delegate, onProfileClick to the player delegate and onChartClick
 * to the graphic delegate. The items property reads and writes displayItems, which the fragment
 * replaces wholesale before notifying.
 */
package app.match

import app.ui.adapter.DelegateAdapter
import androidx.recyclerview.widget.RecyclerView
import delegate.ItemDelegate
import app.match.delegates.AdBannerDelegateSetup
import app.match.delegates.AdBannerInflater
import app.match.delegates.AdItemMatcher
import app.match.delegates.DetailInflaterProvider
import app.match.delegates.DetailItemMatcher
import app.match.delegates.EmptyDelegateRegistrar
import app.match.delegates.GraphicItemInflater
import app.match.delegates.HeroesDelegateConfigurator
import app.match.delegates.HeroesItemMatcher
import app.match.delegates.IsGraphicItemPredicate
import app.match.delegates.ItemKindMatcher
import app.match.delegates.ItemTypeMatcher
import app.match.delegates.MatchHeroesBindingFactory
import app.match.delegates.MatchResultBindingFactory
import app.match.delegates.MatchResultDelegateConfigurator
import app.match.delegates.MatchResultItemMatcher
import app.match.delegates.MatchScoreDelegateRegistrar
import app.match.delegates.MatchScoreInflater
import app.match.delegates.MatchTitleInflater
import app.match.delegates.ParentLayoutInflater
import app.match.delegates.ParentLayoutInflaterSecond
import app.match.delegates.ParentLayoutInflaterThird
import app.match.delegates.PlayerDelegateInitializer
import app.match.delegates.PlayerItemInflater
import app.match.delegates.PlayerParentInflater
import app.match.delegates.ScoreInflaterProvider
import app.match.delegates.TimeGraphicInitializer
import app.match.delegates.TitleInflaterProvider
import app.ui.binding.ToolbarBinding
import match.model.ItemKindModel

class MatchItemAdapter2(
    onDestroy: () -> Unit,
    onChartClick: (String) -> Unit,
    onProfileClick: (String) -> Unit
) : DelegateAdapter<List<Any>>() {

    /**
     * The list shown, which the fragment replaces as the match updates.
     */
    var items: List<Any>
        get() = displayItems
        set(value) {
            displayItems = value
        }

    init {
        // Starts with an empty list so the adapter has zero rows until the fragment assigns items.
        items = mutableListOf()

        delegateManager.apply {
            // The match-result delegate receives onDestroy, which in the fragment stops the clock
            // and the polling.
            add(
                ItemDelegate(
                    MatchResultBindingFactory,
                    MatchResultItemMatcher(),
                    MatchResultDelegateConfigurator(onDestroy),
                    ParentLayoutInflaterSecond
                )
            )

            add(
                ItemDelegate(
                    MatchScoreInflater,
                    DetailItemMatcher(),
                    MatchScoreDelegateRegistrar,
                    ParentLayoutInflaterThird
                )
            )

            add(
                ItemDelegate(
                    AdBannerInflater(),
                    AdItemMatcher(),
                    AdBannerDelegateSetup,
                    TitleInflaterProvider
                )
            )

            add(
                ItemDelegate(
                    MatchHeroesBindingFactory,
                    HeroesItemMatcher(),
                    HeroesDelegateConfigurator,
                    ParentLayoutInflater
                )
            )

            // Type arguments are given explicitly: this delegate binds ItemKindModel items to a
            // ToolbarBinding.
            add(
                ItemDelegate<ItemKindModel, ToolbarBinding>(
                    MatchTitleInflater,
                    ItemKindMatcher(),
                    EmptyDelegateRegistrar,
                    ScoreInflaterProvider
                )
            )

            // Profile clicks reach the fragment through onProfileClick with the player id, which
            // opens the player screen.
            add(
                ItemDelegate(
                    PlayerItemInflater,
                    ItemTypeMatcher(),
                    PlayerDelegateInitializer(onProfileClick),
                    DetailInflaterProvider
                )
            )

            // Chart clicks reach the fragment through onChartClick with the match id, which is
            // logged as an analytics event.
            add(
                ItemDelegate(
                    GraphicItemInflater,
                    IsGraphicItemPredicate,
                    TimeGraphicInitializer(onChartClick),
                    PlayerParentInflater
                )
            )
        }
    }

    /**
     * Returning true tells RecyclerView to recycle a holder even when its view still has transient
     * state, such as a running animation, rather than discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true
}
