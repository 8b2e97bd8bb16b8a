package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wrapper's content comes from WrapperFragmentMapper. __typename and the fragment are both
 * required.
 */
internal object RecordMapper : (ResponseReader) -> TeamsQuery.Wrapper {
    override fun invoke(reader: ResponseReader): TeamsQuery.Wrapper {
        return TeamsQuery.Wrapper(
            __typename = reader.readString(TeamsQuery.Wrapper.RESPONSE_FIELDS[0])!!,
            fragments = TeamsQuery.Wrapper.Fragments(
                reader.readFragment(TeamsQuery.Wrapper.Fragments.RESPONSE_FIELDS[0], WrapperFragmentMapper)!!)
        )
    }
}
