/*
 * Builds MatchsByIdQuery.Series by reading Series.FIELDS in index order. __typename is required,
 * and !! throws if it is absent. team1, team2 and summary each go through their own reader and may
 * be null.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object SeriesReader : Lambda<MatchsByIdQuery.Series>(1), (ResponseReader) -> MatchsByIdQuery.Series {
	override fun invoke(reader: ResponseReader): MatchsByIdQuery.Series {
		val FIELDS = MatchsByIdQuery.Series.FIELDS
		val __typename = reader.readString(FIELDS[0])!!
		val team1 = reader.readObject(FIELDS[1], TypenameTeamReader)
		val team2 = reader.readObject(FIELDS[2], GameCardFragmentMapper)
		val typenameFragmentsReader = reader.readObject(FIELDS[3], TypenameFragmentsReader)
		return MatchsByIdQuery.Series(__typename, team1, team2, typenameFragmentsReader)
	}
}
