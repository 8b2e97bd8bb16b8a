package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object IntFieldReader : (ResponseReader) -> MapTeamFragment.Ubersetzer {

    override fun invoke(reader: ResponseReader): MapTeamFragment.Ubersetzer {
        val fields = MapTeamFragment.Ubersetzer.FIELDS
        // Positional arguments follow Ubersetzer.FIELDS order; both values are required via !!.
        return MapTeamFragment.Ubersetzer(
            reader.readString(fields[0])!!,
            reader.readInt(fields[1])!!
        )
    }
}
