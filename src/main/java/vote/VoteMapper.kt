package vote

/**
 * The vote mapper SeriesModelMapper keeps beside its other mappers.
 */
class VoteMapper
