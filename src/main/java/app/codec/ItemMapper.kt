/*
 * Builds a DotaLeagueFragment from a ResponseReader, reading DotaLeagueFragment.FIELDS by position
 * and handing the ubersetzer object to LeagueUbersetzerMapper.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Lambda<DotaLeagueFragment>(1), Function1<ResponseReader, DotaLeagueFragment> {
  override fun invoke(reader: ResponseReader): DotaLeagueFragment {
    // Every read is forced with !!, so an absent field throws; id arrives as a custom type and is
    // then cast to String.
    return DotaLeagueFragment(
      __typename = reader.readString(DotaLeagueFragment.FIELDS[0])!!,
      id = (reader.readCustomType<Any>(DotaLeagueFragment.FIELDS[1] as ResponseField.CustomTypeField)!! as String),
      title = reader.readString(DotaLeagueFragment.FIELDS[2])!!,
      ubersetzer = reader.readObject(DotaLeagueFragment.FIELDS[3],
        LeagueUbersetzerMapper)!!
    )
  }
}
