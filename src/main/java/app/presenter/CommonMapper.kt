package app.presenter

import app.codec.CountryFragment
import app.entity.FlagEntity
import cyber.ru.model.FlagModel
import cyber.ru.model.NewFlagModel

/**
 * Flags of a tournament: the league's country (its code names the flag) or the REST flag list.
 */
class CommonMapper {
    fun mapCountry(country: CountryFragment): List<NewFlagModel> = listOf(NewFlagModel(country.code, country.name))

    fun mapItems(items: List<FlagEntity>): List<FlagModel> = items.map { FlagModel(it.id, it.country) }
}
