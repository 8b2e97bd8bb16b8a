/*
 * Renders the mixed item list of the match screen. Each delegate's second argument decides whether
 * it takes an item, and its last argument configures the holder. The adapter delegates manager
 * tries delegates in the order they are added, and the first one that accepts an item handles it.
 * The stop, player and chart callbacks are handed to the match, player-list and chart delegates
 * respectively.
 */
package app.match

import androidx.recyclerview.widget.RecyclerView
import app.match.delegates.AdBannerDelegateSetup
import app.match.delegates.AdBannerInflater
import app.match.delegates.AdInflaterProvider
import app.match.delegates.AdItemMatcher
import app.match.delegates.DetailItemMatcher
import app.match.delegates.EmptyDelegateRegistrar
import app.match.delegates.GraphicChartInitializer
import app.match.delegates.IsMatchItemPredicate
import app.match.delegates.GraphicParentInflater
import app.match.delegates.HeroesDelegateConfigurator
import app.match.delegates.HeroesItemMatcher
import app.match.delegates.ItemKindMatcher
import app.match.delegates.MatchDelegateInitializer
import app.match.delegates.MatchHeroesBindingFactory
import app.match.delegates.MatchItemInflater
import app.match.delegates.MatchListInflater
import app.match.delegates.MatchScoreDelegateRegistrar
import app.match.delegates.MatchScoreInflater
import app.match.delegates.MatchTitleInflater
import app.match.delegates.ParentLayoutInflater
import app.match.delegates.ParentLayoutInflaterThird
import app.match.delegates.PlayerInflaterProvider
import app.match.delegates.PlayerItemMatcher
import app.match.delegates.PlayerListDelegateSetup
import app.match.delegates.PlayerListInflater
import app.match.delegates.ScoreInflaterProvider
import app.match.delegates.ScoreItemMatcher
import app.match.delegates.TitleInflaterProvider
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import match.model.ItemKindModel
import app.ui.binding.ToolbarBinding

/**
 * Adapter for the match screen. Each delegate is assembled by adapterDelegateViewBinding from an inflater, an item
 * matcher, a setup object and a provider. The click and stop callbacks reach only the delegates
 * they are passed to.
 */
class MatchItemAdapter(
    stopCallback: StopCallback,
    chartClick: ChartClickHandler,
    playerClick: PlayerClickHandler,
) : ListDelegationAdapter<List<Any>>() {

    /**
     * This list backs items only until the fragment assigns a new list to items. After that,
     * changes to itemList are not shown.
     */
    var itemList = ArrayList<Any>()

    init {
        // The adapter starts empty, so itemCount is 0 before the fragment loads data.
        items = itemList
        // The match delegate receives stopCallback. That callback halts the timer and polling, and
        // for live matches notifies the listener.
        delegatesManager.addDelegate(adapterDelegateViewBinding(MatchItemInflater, IsMatchItemPredicate, ScoreInflaterProvider, MatchDelegateInitializer(stopCallback)))
        delegatesManager.addDelegate(adapterDelegateViewBinding(MatchScoreInflater, DetailItemMatcher(), TitleInflaterProvider, MatchScoreDelegateRegistrar))
        delegatesManager.addDelegate(adapterDelegateViewBinding(AdBannerInflater(), AdItemMatcher(), AdInflaterProvider, AdBannerDelegateSetup))
        delegatesManager.addDelegate(adapterDelegateViewBinding(MatchHeroesBindingFactory, HeroesItemMatcher(), ParentLayoutInflater, HeroesDelegateConfigurator))
        delegatesManager.addDelegate(adapterDelegateViewBinding<ItemKindModel, Any, ToolbarBinding>(MatchTitleInflater, ItemKindMatcher(), ParentLayoutInflaterThird, EmptyDelegateRegistrar))
        // Player rows receive playerClick, which logs the event and opens the player screen.
        delegatesManager.addDelegate(adapterDelegateViewBinding(PlayerListInflater, PlayerItemMatcher(), PlayerInflaterProvider, PlayerListDelegateSetup(playerClick)))
        // Chart rows receive chartClick, which logs the chart name.
        delegatesManager.addDelegate(adapterDelegateViewBinding(MatchListInflater, ScoreItemMatcher(), GraphicParentInflater, GraphicChartInitializer(chartClick)))
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even when its view still has
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
