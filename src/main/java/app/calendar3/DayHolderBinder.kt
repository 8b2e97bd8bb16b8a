package app.calendar3

import calendar.child.TournamentChildViewHolder

/**
 * A singleton that can be passed wherever a function taking a TournamentChildViewHolder and a
 * SeriesModel2 is expected.
 */
object DayHolderBinder : Function2<TournamentChildViewHolder, SeriesModel2, Unit> {

    override fun invoke(holder: TournamentChildViewHolder, model: SeriesModel2) {

    }

}
