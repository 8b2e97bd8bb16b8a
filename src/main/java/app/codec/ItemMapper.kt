package app.codec

import com.apollographql.apollo.api.ResponseField
import kotlin.jvm.internal.Lambda
import y1.j_2

object ItemMapper : Lambda<Any?>(1), Function1<j_2, Any?> {
  override fun invoke(reader: j_2): Any? {
    // Fields are read by FIELDS index. id is an ID custom scalar cast to String, and every field
    // throws when null.
    return DotaLeagueFragment(
      typename = reader.g(DotaLeagueFragment.FIELDS[0])!!,
      id = (reader.h(DotaLeagueFragment.FIELDS[1] as ResponseField.CustomTypeField)!! as String),
      title = reader.g(DotaLeagueFragment.FIELDS[2])!!,
      ubersetzer = reader.b(DotaLeagueFragment.FIELDS[3],
        LeagueUbersetzerMapper)!! as DotaLeagueFragment.LeagueUbersetzer
    )
  }
}
