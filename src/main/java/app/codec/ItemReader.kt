package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader : (ResponseReader) -> MapTeamFragment {
    /**
     * Lets Factory.read be passed wherever a (ResponseReader) -> MapTeamFragment function is expected.
     */
    override fun invoke(reader: ResponseReader): MapTeamFragment = MapTeamFragment.map(reader)
}
