package matches

import app.codec.CountryFragment
import app.entity.FlagEntity
import cyber.ru.model.FlagModel
import cyber.ru.model.NewFlagModel

/**
 * A player's or team's country flags as models: the REST flags one for one, and the GraphQL
 * country (its code as the flag id, its name as the country).
 */
class MatchMapper {

    fun mapFlags(flags: List<FlagEntity>): List<FlagModel> = flags.map { FlagModel(it.id, it.country) }

    fun mapNewFlags(country: CountryFragment): List<NewFlagModel> = listOf(NewFlagModel(country.code, country.name))
}
