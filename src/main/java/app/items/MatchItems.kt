package app.items

import cyber.ru.App
import cyber.ru.model.MatchModel
import cyber.ru.model.NewMatchModel
import match.model.MatchAdModel
import match.model.MatchGraphicModel
import match.model.MatchHeroesModel
import match.model.MatchScoreModel
import match.model.MatchStatisticModel
import match.model.MatchTimeModel
import match.model.NewMatchGraphicModel
import match.model.NewMatchStatisticModel
import match.model.NewMatchTimeModel
import ru.cyber.R

/**
 * The rows of one game's statistics, in the order the match list shows them: the clock (always
 * first, the fragments tick it), the score lines (kills, gold, experience, towers, barracks), picks
 * and bans, one row per pair of players, the gold and experience chart when the game has one, and
 * the banner. Each row puts the first team's values on the left and the second team's on the right
 * (the rows' radiant and dire fields); when the first team plays dire (reflect), the rows name the
 * left side Dire and the right side Radiant.
 */
fun mapMatchItems(match: MatchModel): List<Any> {
    val reflect = match.isDire
    val radiant = match.firstTeam
    val dire = match.secondTeam
    val items = ArrayList<Any>()

    items += MatchTimeModel(reflect, match.duration, radiant, dire)
    if (radiant != null && dire != null) {
        items += MatchScoreModel(reflect, R.string.match_kills, radiant.kills, dire.kills)
        items += MatchScoreModel(reflect, R.string.tab_gold, radiant.gold, dire.gold)
        items += MatchScoreModel(reflect, R.string.tab_exp, radiant.exp, dire.exp)
        items += MatchScoreModel(reflect, R.string.match_towers, radiant.towers, dire.towers)
        items += MatchScoreModel(reflect, R.string.match_barracks, radiant.barracks, dire.barracks)
        items += MatchHeroesModel(R.string.match_picks, radiant.picks, dire.picks)
        items += MatchHeroesModel(R.string.match_bans, radiant.bans, dire.bans)
        radiant.players.zip(dire.players).forEach { (radiantPlayer, direPlayer) ->
            items += MatchStatisticModel(radiantPlayer, direPlayer)
        }
    }
    match.graphics?.let { items += MatchGraphicModel(it) }
    items += MatchAdModel(App.instance.settingsHolder.format300x250Id)
    return items
}

/**
 * The same rows for a game of the GraphQL series.
 */
fun mapNewMatchItems(match: NewMatchModel): List<Any> {
    val reflect = match.isDire
    val radiant = match.firstTeam
    val dire = match.secondTeam
    val items = ArrayList<Any>()

    items += NewMatchTimeModel(reflect, match.duration, radiant, dire, match.status)
    if (radiant != null && dire != null) {
        items += MatchScoreModel(reflect, R.string.match_kills, radiant.kills, dire.kills)
        items += MatchScoreModel(reflect, R.string.tab_gold, radiant.gold, dire.gold)
        items += MatchScoreModel(reflect, R.string.tab_exp, radiant.exp, dire.exp)
        items += MatchScoreModel(reflect, R.string.match_towers, radiant.towers, dire.towers)
        items += MatchScoreModel(reflect, R.string.match_barracks, radiant.barracks, dire.barracks)
        items += MatchHeroesModel(R.string.match_picks, radiant.picks, dire.picks)
        items += MatchHeroesModel(R.string.match_bans, radiant.bans, dire.bans)
        radiant.players.zip(dire.players).forEach { (radiantPlayer, direPlayer) ->
            items += NewMatchStatisticModel(radiantPlayer, direPlayer)
        }
    }
    match.graphics?.let { items += NewMatchGraphicModel(it) }
    items += MatchAdModel(App.instance.settingsHolder.format300x250Id)
    return items
}
