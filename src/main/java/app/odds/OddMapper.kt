package app.odds

/**
 * The odd mapper that ApiServiceHolder(null) keeps beside its bookmaker mapper.
 */
class OddMapper
