/*
 * Each nested mapper converts one part of a series fragment; SeriesMapper only groups one instance
 * of each, reached through seriesMapper.
 */
package mappers

import app.calendar3.SeriesTeamModel
import app.codec.DotaSeriesFragment
import app.codec.DotaSeriesTeamFragment
import app.codec.OddsFragment
import app.common.formatTwoDecimals
import cyber.ru.calendar.new_main.NewBookmakerModel
import cyber.ru.calendar.new_main.NewOddLineModel
import cyber.ru.calendar.new_main.NewOddModel
import cyber.ru.model.StreamModel

/**
 * Maps the parts of a match-centre series fragment to the calendar's row models.
 */
class NewCalendarMapper {
    val seriesMapper = SeriesMapper()

    class SeriesMapper {
        val lineupMapper = StreamMapper()
        val teamMapper = TeamMapper()
        val oddLineMapper = OddLineMapper()
    }

    class StreamMapper {
        /**
         * Keeps the streams' order and count, with each url turned into a string by toString.
         */
        fun map(streams: List<DotaSeriesFragment.Stream>): List<StreamModel> =
            streams.map { StreamModel(it.name, it.url.toString()) }
    }

    class TeamMapper {
        /**
         * A null team gives null; otherwise only the score and zenveRiaTeamFragment are kept.
         */
        fun map(team: DotaSeriesTeamFragment?): SeriesTeamModel? =
            team?.let { SeriesTeamModel(it.teamScore, it.team.fragments.zenveRiaTeamFragment) }
    }

    /**
     * Home and away prices of the 1x2 line; a draw of exactly 0.0 means none.
     */
    class OddLineMapper {
        /**
         * Null odds give null; odds without line1x2 still give a line model, with a null odd
         * beside the bookmaker. For example, h 2.5, a 1.6 and x 0.0 give a null draw price.
         */
        fun toOddLineModel(odds: OddsFragment?): NewOddLineModel? = odds?.let { odd ->
            NewOddLineModel(
                odd.line1x2?.let { line ->
                    NewOddModel(
                        line.h.formatTwoDecimals(),
                        line.a.formatTwoDecimals(),
                        line.x.takeIf { it != .0 }?.formatTwoDecimals(),
                        line.url
                    )
                },
                NewBookmakerModel(odd.bookmaker.id, odd.bookmaker.name, odd.bookmaker.logoUrl)
            )
        }
    }
}
