package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each element is read with LeagueWrapperReader; the cast fails on other types.
 */
object HeroMapper : Lambda<Any?>(1), Function1<ResponseReader.ListItemReader, Any?> {
  override fun invoke(reader: ResponseReader.ListItemReader): Any? {
    return reader.readList(LeagueWrapperReader) as CyberMatchCenterFragment.Series
  }
}
