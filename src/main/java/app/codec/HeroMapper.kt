/*
 * Function value for list items: each item is read as an object with LeagueWrapperReader and
 * returned as CyberMatchCenterFragment.Series.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object HeroMapper : Lambda<CyberMatchCenterFragment.Series>(1), Function1<ResponseReader.ListItemReader, CyberMatchCenterFragment.Series> {
  override fun invoke(reader: ResponseReader.ListItemReader): CyberMatchCenterFragment.Series {
    return reader.readObject(LeagueWrapperReader)
  }
}
