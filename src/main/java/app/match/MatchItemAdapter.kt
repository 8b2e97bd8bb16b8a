package app.match

import androidx.recyclerview.widget.RecyclerView
import app.match.delegates.AdBannerDelegateSetup
import app.match.delegates.AdBannerInflater
import app.match.delegates.AdInflaterProvider
import app.match.delegates.AdItemMatcher
import app.match.delegates.DetailItemMatcher
import app.match.delegates.EmptyDelegateRegistrar
import app.match.delegates.GraphicChartInitializer
import app.match.delegates.GraphicItemMatcher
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

/**
 * Adapter for the match screen. Each delegate is assembled by ib.b_2 from an inflater, an item
 * matcher, a setup object and a provider. The click and stop callbacks reach only the delegates
 * they are passed to.
 */
class MatchItemAdapter(
    stopCallback: StopCallback,
    chartClick: ChartClickHandler,
    playerClick: PlayerClickHandler,
) : ListDelegationAdapter<List<Any>>() {

    /**
     * This is the adapter's starting backing list. Once items is reassigned, the adapter no longer
     * reads from it.
     */
    var itemList = ArrayList<Any>()

    init {
        // Until items is replaced, changes made to itemList show up directly in the adapter.
        items = itemList
        // AdapterDelegates gives view types in the order delegates are added. Where matchers
        // overlap, the earlier delegate wins, so reordering these lines changes which layout an
        // item gets.
        delegatesManager.addDelegate(ib.b_2(MatchItemInflater, ScoreItemMatcher(), MatchScoreDelegateRegistrar(stopCallback), ScoreInflaterProvider))
        delegatesManager.addDelegate(ib.b_2(MatchScoreInflater, DetailItemMatcher(), MatchDelegateInitializer, TitleInflaterProvider))
        delegatesManager.addDelegate(ib.b_2(AdBannerInflater, AdItemMatcher(), AdBannerDelegateSetup, AdInflaterProvider))
        delegatesManager.addDelegate(ib.b_2(MatchHeroesBindingFactory, HeroesItemMatcher(), HeroesDelegateConfigurator, ParentLayoutInflater))
        delegatesManager.addDelegate(ib.b_2(MatchTitleInflater, ItemKindMatcher(), EmptyDelegateRegistrar, ParentLayoutInflaterThird))
        delegatesManager.addDelegate(ib.b_2(PlayerListInflater, PlayerItemMatcher(), PlayerListDelegateSetup(playerClick), PlayerInflaterProvider))
        delegatesManager.addDelegate(ib.b_2(MatchListInflater, GraphicItemMatcher(), GraphicChartInitializer(chartClick), GraphicParentInflater))
    }

    /**
     * Returning true makes RecyclerView reuse a holder that still has transient state, such as a
     * running animation, instead of throwing it away.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
