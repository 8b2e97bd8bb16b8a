package app.match.delegates

import match.model.MatchHeroesModel

/**
 * Matches only on the item's type; the item list and position are ignored.
 */
val heroesMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is MatchHeroesModel }

/**
 * The matcher under the name the adapters use: picks MatchHeroesModel items.
 */
class HeroesItemMatcher : (Any, List<Any>, Int) -> Boolean by heroesMatcher
