package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename at index 0 and cyber at index 1 via ZenveRiaMapper2. A null in either throws.
 */
internal object ZenveRiaWrapperMapper2 : (ResponseReader) -> StatsQuery.CyberMatchCenterWrapper {
    override fun invoke(reader: ResponseReader): StatsQuery.CyberMatchCenterWrapper {
        return StatsQuery.CyberMatchCenterWrapper(
            __typename = reader.readString(StatsQuery.CyberMatchCenterWrapper.RESPONSE_FIELDS[0])!!,
            cyber = reader.readObject(StatsQuery.CyberMatchCenterWrapper.RESPONSE_FIELDS[1], ZenveRiaMapper2)!!
        )
    }
}
