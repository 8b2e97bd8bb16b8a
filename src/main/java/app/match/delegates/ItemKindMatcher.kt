package app.match.delegates

import match.model.ItemKindModel

val itemKindMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is ItemKindModel }

/**
 * The matcher under the name the adapters use: picks ItemKindModel (title) items.
 */
class ItemKindMatcher : (Any, List<Any>, Int) -> Boolean by itemKindMatcher
