/*
 * Builds a PickBanPhase from a type name, a DraftActionType matched on rawValue (unmatched text
 * becomes UNKNOWN__), and a Hero read through CustomValueReader.
 */
package app.codec

import app.codec.MapTeamFragment.Hero
import app.codec.MapTeamFragment.PickBanPhase
import app.model2.DraftActionType
import com.apollographql.apollo.api.internal.ResponseReader

object DotaTeamMapper : Function1<ResponseReader, PickBanPhase> {
    override fun invoke(reader: ResponseReader) = PickBanPhase(
        reader.readString(PickBanPhase.FIELDS[0])!!,
        reader.readString(PickBanPhase.FIELDS[1])!!.let { event ->
            DraftActionType.values().find { it.rawValue == event } ?: DraftActionType.UNKNOWN__
        },
        reader.readObject(PickBanPhase.FIELDS[2], CustomValueReader) as Hero
    )
}
