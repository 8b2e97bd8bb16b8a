/*
 * Maps one side of a map to its model. Both methods return null for null input and otherwise copy
 * fields one for one. The REST path takes the per-minute figures and team totals as the entity
 * gives them. The GraphQL path derives several values itself. It sets the winner flag by comparing
 * the team's side with the map's winner. It splits the draft into picks and bans by event type. It
 * computes networth and experience per minute from the map's duration, and it sums team kills over
 * the lineup.
 */
package app.calendar3

import app.codec.MapTeamFragment
import app.entity.MatchTeamEntity
import app.model2.DraftActionType
import app.model2.Side
import cyber.ru.model.BanModel
import cyber.ru.model.HeroModel
import cyber.ru.model.ItemModel
import cyber.ru.model.MatchPlayerModel
import cyber.ru.model.MatchTeamModel
import cyber.ru.model.NewBanModel
import cyber.ru.model.NewHeroModel
import cyber.ru.model.NewItemModel
import cyber.ru.model.NewMatchPlayerModel
import cyber.ru.model.NewMatchTeamModel
import cyber.ru.model.NewPickModel
import cyber.ru.model.PickModel

/**
 * Maps one side of a game (map) to the team model the game screen shows: the REST match team, or
 * the GraphQL map team with the map's winner and duration (seconds, for the per-minute figures).
 */
class ModelMapper(val kind: Int = 0) {

    /**
     * Nested lists keep their source order. A player's hero and items stay null when the entity
     * has none.
     */
    fun toMatchTeamModel(e: MatchTeamEntity?): MatchTeamModel? = e?.let {
        MatchTeamModel(it.side, it.isWinner,
            it.picks.map { p -> PickModel(p.id, p.name, p.logo, p.nick) },
            it.bans.map { b -> BanModel(b.id, b.name, b.logo) },
            it.players.map { p ->
                MatchPlayerModel(p.id, p.tagId, p.playerId, p.logo, p.nick, p.role,
                    p.hero?.let { h -> HeroModel(h.id, h.win, h.lose, h.name, h.logo) },
                    p.items?.map { i -> ItemModel(i.id, i.name, i.logo) },
                    p.kills, p.death, p.assists, p.lastHits, p.denies, p.gold, p.goldPerMin, p.expPerMin, p.level)
            },
            it.kills, it.gold, it.exp, it.towers, it.barracks)
    }

    fun toNewMatchTeamModel(f: MapTeamFragment?, winner: Side?, duration: Double): NewMatchTeamModel? = f?.let {
        // The duration in seconds becomes a fractional number of minutes. For example, 1800 s
        // gives 30.0 and 45 s gives 0.75.
        val minutes = duration / 60
        // The division result is truncated to an Int. For example, networth 15000 over 30.0
        // minutes gives 500, and 300 over 0.75 gives 400. A zero or negative duration gives 0
        // instead of dividing by zero.
        fun perMinute(value: Int) = if (minutes > 0) (value / minutes).toInt() else 0
        // The winner flag is true only when this side equals the winner passed in. A null draft
        // gives no picks or bans, and draft events other than PICK and BAN are dropped.
        NewMatchTeamModel(it.team.id, it.side, it.side == winner,
            it.pickBanPhase.orEmpty().filter { p -> p.event == DraftActionType.PICK }
                .map { p -> NewPickModel(p.hero.rectangleImage.toString()) },
            it.pickBanPhase.orEmpty().filter { p -> p.event == DraftActionType.BAN }
                .map { p -> NewBanModel(p.hero.rectangleImage.toString()) },
            it.lineup.map { l ->
                NewMatchPlayerModel(l.player.id, l.player.ubersetzer.sportsTag, l.player.avatar?.toString(),
                    l.player.nickname, l.hero?.let { h -> NewHeroModel(name = h.name, logo = h.rectangleImage.toString()) },
                    l.inventory.map { i -> NewItemModel(i.defaultImage.toString()) },
                    l.kills, l.deaths, l.assists, l.creepKills, l.creepDenies, l.networth,
                    perMinute(l.networth), perMinute(l.experience), l.level)
            },
            it.lineup.sumOf { l -> l.kills }, it.totalNetworth, it.totalExperience, it.towerKills, it.barrackKills)
    }
}
