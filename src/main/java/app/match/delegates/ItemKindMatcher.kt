package app.match.delegates

import match.model.ItemKindModel

val itemKindMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is ItemKindModel }
