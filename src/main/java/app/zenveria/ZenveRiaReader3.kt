package app.zenveria

internal object ZenveRiaReader3 : (y1.j_2) -> SeriesListQuery.ZenveRia {
    override fun invoke(reader: y1.j_2): SeriesListQuery.ZenveRia {
        val field0 = SeriesListQuery.ZenveRia.FIELDS[0]
        val field1 = SeriesListQuery.ZenveRia.FIELDS[1]
        // __typename must be present, or the !! throws. The second field is read through
        // MapTeamReader and cast to CyberMatchCenter.
        return SeriesListQuery.ZenveRia(
            reader.g(field0)!!,
            reader.b(field1, MapTeamReader) as SeriesListQuery.CyberMatchCenter
        )
    }
}
