package app.zenveria

import kotlin.jvm.internal.Lambda

object SeriesReader : Lambda<MatchsByIdQuery.Series>(1), (y1.j_2) -> MatchsByIdQuery.Series {
	override fun invoke(reader: y1.j_2): MatchsByIdQuery.Series {
		val FIELDS = MatchsByIdQuery.Series.FIELDS
		val __typename = reader.g(FIELDS[0])!!
		// Only __typename is required. team1, team2 and summary stay null when absent, and the
		// indexes follow the order of Series.FIELDS.
		val team1 = reader.b(FIELDS[1], TypenameTeamReader)
		val team2 = reader.b(FIELDS[2], GameCardFragmentMapper)
		val typenameFragmentsReader = reader.b(FIELDS[3], TypenameFragmentsReader)
		return MatchsByIdQuery.Series(__typename, team1, team2, typenameFragmentsReader)
	}
}
