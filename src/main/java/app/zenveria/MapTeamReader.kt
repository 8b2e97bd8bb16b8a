/*
 * Builds a SeriesListQuery.CyberMatchCenter by reading the required __typename and then the
 * fragment at Fragments.FIELDS[0] through DataParser. That fragment must be present and must be a
 * CyberMatchCenterFragment, or the !! or the cast throws.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.CyberMatchCenterFragment
import kotlin.jvm.internal.Lambda

object MapTeamReader : Lambda<SeriesListQuery.CyberMatchCenter>(1), (ResponseReader) -> SeriesListQuery.CyberMatchCenter {
	override fun invoke(reader: ResponseReader): SeriesListQuery.CyberMatchCenter {
		val FIELDS = SeriesListQuery.CyberMatchCenter.FIELDS
		val __typename = reader.readString(FIELDS[0])!!
		val FIELDS2 = SeriesListQuery.CyberMatchCenter.Fragments.FIELDS
		val dataParser = reader.readFragment(FIELDS2[0], DataParser)!!
		return SeriesListQuery.CyberMatchCenter(__typename, SeriesListQuery.CyberMatchCenter.Fragments(dataParser as CyberMatchCenterFragment))
	}
}
