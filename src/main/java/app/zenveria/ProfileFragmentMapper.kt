/*
 * Builds a DotaSeriesWithMaps by reading DotaSeriesWithMaps.FIELDS 0 to 12 in order and passing
 * each result positionally, so the field order, the reader order and the constructor order must
 * agree. Nested objects and lists go to their own readers from app.codec. Fields 2, 8, 9 and 10
 * may be null; every other read is force-unwrapped and throws NullPointerException when absent.
 */
package app.zenveria

import app.codec.DotaSeriesWithMaps
import app.codec.ChatReader
import app.codec.MapFieldsReader
import app.codec.PlayerGroupMapper
import app.codec.TeamWrapperReader
import app.codec.TeamListReader
import app.codec.ScoreReader
import app.codec.WrapperReader
import app.codec.CountryInfoFieldReader
import app.model2.MatchStatus
import app.model2.SeriesFormat
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileFragmentMapper : (ResponseReader) -> DotaSeriesWithMaps {
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps {
        // The casts on FIELDS[1] and FIELDS[2] throw ClassCastException if those fields are not
        // custom-type fields. For FIELDS[7] and FIELDS[12], both the list and each of its elements
        // must be non-null.
        return DotaSeriesWithMaps(
            reader.readString(DotaSeriesWithMaps.FIELDS[0])!!,
            reader.readCustomType<String>(DotaSeriesWithMaps.FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readCustomType<Any>(DotaSeriesWithMaps.FIELDS[2] as ResponseField.CustomTypeField),
            // unknown raw values fall back to UNKNOWN__
            reader.readString(DotaSeriesWithMaps.FIELDS[3])!!.let { variantValue -> SeriesFormat.values().firstOrNull { it.rawValue == variantValue } } ?: SeriesFormat.UNKNOWN__,
            MatchStatus.fromRawValue(reader.readString(DotaSeriesWithMaps.FIELDS[4])!!),
            reader.readObject(DotaSeriesWithMaps.FIELDS[5], ChatReader)!!,
            reader.readObject(DotaSeriesWithMaps.FIELDS[6], MapFieldsReader)!!,
            reader.readList(DotaSeriesWithMaps.FIELDS[7], CountryInfoFieldReader)!!.map { it!! },
            reader.readObject(DotaSeriesWithMaps.FIELDS[8], PlayerGroupMapper),
            reader.readObject(DotaSeriesWithMaps.FIELDS[9], TeamWrapperReader),
            reader.readObject(DotaSeriesWithMaps.FIELDS[10], TeamListReader),
            reader.readObject(DotaSeriesWithMaps.FIELDS[11], ScoreReader)!!,
            reader.readList(DotaSeriesWithMaps.FIELDS[12], WrapperReader)!!.map { it!! }
        )
    }

}
