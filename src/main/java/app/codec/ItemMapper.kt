package app.codec

import com.apollographql.apollo.api.ResponseField
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Lambda<Any?>(1), Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): Any? {
    // Fields are read by FIELDS index. id is an ID custom scalar cast to String, and every field
    // throws when null.
    return DotaLeagueFragment(
      typename = reader.readString(DotaLeagueFragment.FIELDS[0])!!,
      id = (reader.readCustomType(DotaLeagueFragment.FIELDS[1] as ResponseField.CustomTypeField)!! as String),
      title = reader.readString(DotaLeagueFragment.FIELDS[2])!!,
      ubersetzer = reader.readObject(DotaLeagueFragment.FIELDS[3],
        LeagueUbersetzerMapper)!! as DotaLeagueFragment.LeagueUbersetzer
    )
  }
}
