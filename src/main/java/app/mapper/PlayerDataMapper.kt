/*
 * Holds four untyped slots whose meaning depends on which constructor ran: player mappers, pools
 * with a dependency graph, a throwable's message, class name, trimmed trace and cause, or a
 * custom-tabs service binding. toPlayerModel and toNewPlayerModel cast the slots to mapper types,
 * so they work only on an instance from the no-argument constructor. visit needs the mode-1
 * layout. Reading a slot filled by a different constructor throws ClassCastException at the cast.
 */
package app.mapper

import android.content.ComponentName
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.solver.SolverVariable
import androidx.core.util.Pools
import app.codec.PlayerFragment
import app.entity.PlayerEntity
import app.series.SeriesModelMapper
import cyber.ru.model.NewPlayerModel
import cyber.ru.model.PlayerModel
import heroes.HeroMapper
import matches.MatchMapper
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import factory.ReactiveFactory
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import androidx.collection.SimpleArrayMap as h_2
import androidx.constraintlayout.solver.SolverVariable as g_2

class PlayerDataMapper {

    // Each constructor fills these four slots with its own kind of state.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * toPlayerModel reads first, second and third. It calls ReactiveFactory.toTeamPreviewModel on
     * the class, not on the instance kept in fourth.
     */
    constructor() {
        first = MatchMapper()
        second = HeroMapper()
        third = SeriesModelMapper(0)
        fourth = ReactiveFactory(17)
    }

    /**
     * Mode 1 builds the layout that visit uses, with the dependency map in second. Any other mode
     * puts an object pool (the ConstraintLayout solver's size, 256) in the first three slots and a 32-slot array of nulls in fourth.
     */
    constructor(mode: Int) {
        if (mode != 1) {
            first = Pools.SimplePool<Any>(256)
            second = Pools.SimplePool<Any>(256)
            third = Pools.SimplePool<Any>(256)
            fourth = arrayOfNulls<g_2>(32)
            return
        }
        // The list and the set have the same types as visit's stack and visiting arguments.
        first = Pools.SimplePool<Any>(10)
        second = h_2<Any, ArrayList<Any>>()
        third = ArrayList<Any>()
        fourth = HashSet<Any>()
    }

    /**
     * Recursion mirrors the cause chain: an exception with two nested causes gives three nested
     * instances, and the innermost has fourth set to null.
     */
    constructor(e: Throwable, trimmingStrategy: StackTraceTrimmingStrategy) {
        first = e.localizedMessage
        second = e.javaClass.name
        third = trimmingStrategy.getTrimmedStackTrace(e.stackTrace)
        val cause = e.cause
        // The cause chain is kept as nested instances.
        fourth = if (cause != null) PlayerDataMapper(cause, trimmingStrategy) else null
    }

    constructor(service: ICustomTabsService, callback: ICustomTabsCallback, componentName: ComponentName) {
        first = Any()
        second = service
        third = callback
        fourth = componentName
    }

    /**
     * heroes stays null when entity.heroes is null, and any hero that mapHero maps to null is
     * dropped from the list.
     */
    fun toPlayerModel(entity: PlayerEntity): PlayerModel = PlayerModel(
        id = entity.id,
        logo = entity.logo,
        nick = entity.nick,
        name = entity.name,
        role = entity.role,
        flags = (first as MatchMapper).mapFlags(entity.flags),
        heroes = entity.heroes?.mapNotNull { (second as HeroMapper).mapHero(it) },
        tagId = entity.tagId,
        team = ReactiveFactory.toTeamPreviewModel(entity.teamInfo),
        series = (third as SeriesModelMapper).toSeriesModels(entity.series)
    )

    /**
     * A null player throws IllegalArgumentException instead of returning null. team and heroes are
     * set to null and series to an empty list.
     */
    fun toNewPlayerModel(player: PlayerFragment?): NewPlayerModel =
        player?.let {
            NewPlayerModel(
                id = it.id,
                tagId = it.ubersetzer.sportsTag,
                logo = it.avatar.toString(),
                nick = it.nickname,
                name = "${it.firstName} ${it.lastName}",
                role = it.role.name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                },
                flags = (first as MatchMapper).mapNewFlags(it.country.fragments.countryFragment),
                team = null,
                heroes = null,
                series = emptyList()
            )
        } ?: throw IllegalArgumentException("player entity is null")

    // Depth-first walk over the dependency map in [second]; adds each node after its dependencies.
    fun visit(node: Any, stack: ArrayList<Any>, visiting: HashSet<Any>) {
        // A node that is already placed returns at once, so a dependency shared by several nodes
        // appears only once in stack.
        if (stack.contains(node)) return
        // A node still in visiting has been reached again through its own dependencies. For a
        // depending on b and b on c, visit(a) appends c, then b, then a.
        if (visiting.contains(node)) throw RuntimeException("This graph contains cyclic dependencies")
        visiting.add(node)
        @Suppress("UNCHECKED_CAST")
        val dependencies = (second as h_2<Any, ArrayList<Any>>).getOrDefault(node, null)
        dependencies?.let { it.forEach { visit(it, stack, visiting) } }
        visiting.remove(node)
        stack.add(node)
    }
}
