package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Cyber's content comes wholly from the fragment read by CyberFragmentMapper. A null fragment
 * throws.
 */
internal object ZenveRiaMapper2 : (ResponseReader) -> StatsQuery.Cyber {
    override fun invoke(reader: ResponseReader): StatsQuery.Cyber {
        return StatsQuery.Cyber(
            __typename = reader.readString(StatsQuery.Cyber.RESPONSE_FIELDS[0])!!,
            fragments = StatsQuery.Cyber.Fragments(
                reader.readFragment(StatsQuery.Cyber.Fragments.RESPONSE_FIELDS[0], CyberFragmentMapper)!!)
        )
    }
}
