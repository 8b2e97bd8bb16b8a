/*
 * Builds a DotaSeriesWithMaps.Ubersetzer by reading its two fields in FIELDS order; both reads use
 * !!, so a null for either field throws NullPointerException.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object PairReader : (j_2) -> DotaSeriesWithMaps.Ubersetzer {
    /**
     * FIELDS[0] is required via !!; FIELDS[1] is read with readInt.
     */
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.Ubersetzer = DotaSeriesWithMaps.Ubersetzer(reader.readString(DotaSeriesWithMaps.Ubersetzer.FIELDS[0])!!, reader.readInt(DotaSeriesWithMaps.Ubersetzer.FIELDS[1])!!)
}
