/*
 * Builds a TeamFragment by reading TeamFragment.FIELDS 0 to 6 in index order. It decodes Country
 * with PlayerSearchGroupReader, each Lineup list item with ResultReader and Ubersetzer with
 * CountReader.
 */
package app.zenveria

import app.codec.PlayerSearchGroupReader
import app.codec.ResultReader
import app.codec.CountReader
import app.codec.TeamFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object VoteSeriesResultAdapter : Function1<ResponseReader, Any> {
    /**
     * Index 4 is the only custom-type read without !!, so that value may be null. The other reads,
     * and the casts to non-null types, throw when their value is absent.
     */
    override fun invoke(reader: ResponseReader): Any = TeamFragment(
        reader.readString(TeamFragment.FIELDS[0])!!,
        reader.readCustomType<String>(TeamFragment.FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(TeamFragment.FIELDS[2])!!,
        reader.readObject(
            TeamFragment.FIELDS[3],
            PlayerSearchGroupReader
        ) as TeamFragment.Country,
        reader.readCustomType<Any>(TeamFragment.FIELDS[4] as ResponseField.CustomTypeField),
        reader.readList(TeamFragment.FIELDS[5], ResultReader)!!
            .map { it as TeamFragment.Lineup },
        reader.readObject(
            TeamFragment.FIELDS[6],
            CountReader
        ) as TeamFragment.Ubersetzer
    )
}
