package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object IntFieldReader : (ResponseReader) -> MapTeamFragment.SportsTag {

    override fun invoke(reader: ResponseReader): MapTeamFragment.SportsTag {
        val fields = MapTeamFragment.SportsTag.FIELDS
        // Positional arguments follow SportsTag.FIELDS order; both values are required via !!.
        return MapTeamFragment.SportsTag(
            reader.readString(fields[0])!!,
            reader.f(fields[1])!!
        )
    }
}
