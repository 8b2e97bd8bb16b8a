/*
 * Converts fetched match and odds data into the app's display models, using two mappers held in
 * the untyped first and second fields. Each constructor fills those fields with a different pair
 * of objects. The match-mapping methods cast first to ModelMapper and second to GraphicMapper, so
 * they need a holder built with that layout. toOddLineModel reads neither field.
 */
package app.query

import app.bookmaker.BookmakerMapper
import app.calendar3.ModelMapper
import app.codec.DotaMapFragment
import app.codec.OddsFragment
import app.di.MapperModule
import app.entity.MatchEntity
import app.common.formatTwoDecimals
import app.graphic.GraphicMapper
import app.odds.OddMapper
import cyber.ru.calendar.new_main.NewBookmakerModel
import cyber.ru.calendar.new_main.NewOddLineModel
import cyber.ru.calendar.new_main.NewOddModel
import cyber.ru.model.GraphicModel
import cyber.ru.model.MatchModel
import cyber.ru.model.NewAmountModel
import cyber.ru.model.NewGraphicModel
import cyber.ru.model.NewMatchModel

class ApiServiceHolder {

    /**
     * Read through a cast at each use, so its runtime type decides which mapping methods can run
     * without a ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    constructor(firstValue: Any?, secondValue: Any?) {
        first = firstValue
        second = secondValue
    }

    /**
     * toMatchModel expects this layout, with a ModelMapper in first and a GraphicMapper in second.
     */
    constructor(module: MapperModule?) {
        val mapper = ModelMapper(0)
        val holder = GraphicMapper(0)
        first = mapper
        second = holder
    }

    /**
     * Puts the GraphicMapper in first and the ModelMapper in second, the opposite order to the
     * MapperModule constructor.
     */
    constructor() {
        val graphicMapper = GraphicMapper(0)
        val mapper = ModelMapper()
        first = graphicMapper
        second = mapper
    }

    constructor(unused: Any?) {
        val oddMapper = OddMapper()
        val bookmakerMapper = BookmakerMapper(null)
        first = oddMapper
        second = bookmakerMapper
    }

    /**
     * Null odds give null. A missing 1x2 line leaves the odd model null, but the bookmaker model
     * is still built. A draw price of exactly 0.0 becomes null rather than a formatted value.
     */
    fun toOddLineModel(odds: OddsFragment?): NewOddLineModel? {
        return odds?.let { odd ->
            NewOddLineModel(
                odd.line1x2?.let { line ->
                    NewOddModel(
                        line.h.formatTwoDecimals(),
                        line.a.formatTwoDecimals(),
                        line.x.takeIf { it != .0 }?.formatTwoDecimals(),
                        line.url
                    )
                },
                odd.bookmaker.let { bm ->
                    NewBookmakerModel(
                        bm.id, bm.name, bm.logoUrl
                    )
                }
            )
        }
    }

    /**
     * Maps both teams through the same ModelMapper, and maps graphics.exp and graphics.gold
     * through the GraphicMapper in second.
     */
    fun toMatchModel(entity: MatchEntity): MatchModel {
        val model = MatchModel(entity.id, entity.duration,
            (first as ModelMapper).toMatchTeamModel(entity.firstTeam),
            (first as ModelMapper).toMatchTeamModel(entity.secondTeam),
            entity.graphics?.let {
                // An entity without graphics gets a null graphic, not empty series.
                GraphicModel(
                    (second as GraphicMapper).toAmountModels(it.exp),
                    (second as GraphicMapper).toAmountModels(it.gold)
                )
            })

        return model
    }

    /**
     * A null list yields an empty list, and null map entries are dropped, so there is one model
     * per non-null map, in input order.
     */
    fun toNewMatchModels(selectedMap: String?, dotaMap: List<DotaMapFragment.Map?>?): List<NewMatchModel> {
        return dotaMap
            ?.mapNotNull { map ->
                map?.let {
                    val teamRadiant = (first as ModelMapper).toNewMatchTeamModel(
                        map.radiantTeam?.fragments?.mapTeamFragment, map.winner, map.duration
                    )
                    val teamDire = (first as ModelMapper).toNewMatchTeamModel(
                        map.direTeam?.fragments?.mapTeamFragment, map.winner, map.duration
                    )

                    // If selectedMap equals the radiant team's id (both 7, say), radiant becomes
                    // the selected team and dire the other. Any other value, such as 9, swaps the
                    // two.
                    val selectedTeam = when (selectedMap) {
                        teamRadiant?.id -> teamRadiant
                        else -> teamDire
                    }
                    val otherTeam = when (selectedMap) {
                        teamRadiant?.id -> teamDire
                        else -> teamRadiant
                    }

                    // Experience points pair time with experienceDiff, and gold points pair time
                    // with networthDiff. A null graph gives a null graphic.
                    NewMatchModel(
                        map.id, map.duration, map.status,
                        selectedTeam, otherTeam,
                        map.graph?.let { h ->
                            NewGraphicModel(
                                h.expPoints.map { point ->
                                    NewAmountModel(
                                        point.time, point.experienceDiff)
                                },
                                h.goldPoints.map { point ->
                                    NewAmountModel(
                                        point.time, point.networthDiff)
                                })
                        })
                }
    } ?: listOf()
    }
}
