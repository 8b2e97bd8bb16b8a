package app.match.delegates

import match.model.MatchScoreModel

val detailItemMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is MatchScoreModel }
