package app.series.ui

import app.entity.GeoEntity
import io.reactivex.Single
import io.reactivex.functions.Function
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Turns a "yyyy-MM-dd" day into its time range in seconds (start of the day to its last second)
 * and loads the country the odds are placed for.
 */
class SeriesDateLoader(private val repository: SeriesRepositoryImpl) :
    Function<String, Single<Triple<GeoEntity, Long, Long>>> {

    override fun apply(date: String): Single<Triple<GeoEntity, Long, Long>> {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!
        val fromTime = TimeUnit.MILLISECONDS.toSeconds(day.time)
        val toTime = fromTime + TimeUnit.DAYS.toSeconds(1) - 1
        return repository.service.api.getGeo().map(GeoTimeRangeMapper(fromTime, toTime))
    }
}
