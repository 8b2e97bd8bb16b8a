package app.match.delegates

import match.model.MatchHeroesModel

/**
 * Matches only on the item's type; the item list and position are ignored.
 */
val heroesMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is MatchHeroesModel }
