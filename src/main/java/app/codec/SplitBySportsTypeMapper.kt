package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object SplitBySportsTypeMapper : Function1<ResponseReader, CyberMatchCenterFragment.SplitBySportsType> {
    override fun invoke(reader: ResponseReader): CyberMatchCenterFragment.SplitBySportsType {
        val `$__typename` = reader.readString(CyberMatchCenterFragment.SplitBySportsType.FIELDS[0])!!
        // Each list item is read as an object through LeagueDetailsReader; a null list or null element
        // throws, so the result never holds nulls.
        return CyberMatchCenterFragment.SplitBySportsType(
            `$__typename`, reader.readList(
                CyberMatchCenterFragment.SplitBySportsType.FIELDS[1]
            ) { reader ->
                reader.readObject(LeagueDetailsReader)
            }!!.map { it!! }
        )
    }
}
