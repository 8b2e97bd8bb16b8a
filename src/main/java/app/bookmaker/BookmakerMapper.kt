package app.bookmaker

/**
 * The bookmaker mapper that ApiServiceHolder(null) keeps beside its odd mapper.
 */
class BookmakerMapper(val source: Any?)
