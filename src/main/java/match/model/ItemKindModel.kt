package match.model

/**
 * A title row of the match list. Its text is fixed by the layout, so it carries no data.
 */
class ItemKindModel
