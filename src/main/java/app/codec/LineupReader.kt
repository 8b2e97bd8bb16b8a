/*
 * Lets list items be decoded as PlacementOdd objects by passing each item's object reader to
 * LineupMapper.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object LineupReader : Function1<ResponseReader.ListItemReader, DotaSeriesFragment.PlacementOdd> {
    override fun invoke(reader: ResponseReader.ListItemReader): DotaSeriesFragment.PlacementOdd {
        return reader.readObject(
            LineupMapper)
    }
}
