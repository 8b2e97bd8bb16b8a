package app.zenveria

internal object ZenveRiaSearchReader : (y1.j_2) -> MatchsByIdQuery.ZenveRia {
    override fun invoke(reader: y1.j_2): MatchsByIdQuery.ZenveRia {
        val field0 = MatchsByIdQuery.ZenveRia.FIELDS[0]
        val field1 = MatchsByIdQuery.ZenveRia.FIELDS[1]
        // The cast to Series? lets a missing series through as null, while __typename is still
        // required.
        return MatchsByIdQuery.ZenveRia(
            reader.g(field0)!!,
            reader.b(field1, SeriesReader) as MatchsByIdQuery.Series?
        )
    }
}
