/*
 * Builds a LeagueFragment from the eight entries of LeagueFragment.FIELDS, read in order. Strings
 * and the custom type at index 1 are required through !!. The country and ubersetzer objects are
 * read by their own readers and cast, which throws if either is null. The custom type at index 4
 * is read as Any and passed on even when null.
 */
package app.zenveria

import app.codec.CountryFieldReader
import app.codec.LeagueFragment
import app.codec.LeagueSportsTagReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TeamParser : (ResponseReader) -> LeagueFragment {
    override fun invoke(reader: ResponseReader): LeagueFragment {
        return LeagueFragment(reader.readString(LeagueFragment.FIELDS.get(0))!!, reader.readCustomType<String>(LeagueFragment.FIELDS.get(1) as ResponseField.CustomTypeField)!!, reader.readString(LeagueFragment.FIELDS.get(2))!!, reader.readObject(LeagueFragment.FIELDS.get(3), CountryFieldReader) as LeagueFragment.Country, reader.readCustomType<Any>(LeagueFragment.FIELDS.get(4) as ResponseField.CustomTypeField), reader.readString(LeagueFragment.FIELDS.get(5))!!, reader.readString(LeagueFragment.FIELDS.get(6))!!, reader.readObject(LeagueFragment.FIELDS.get(7), LeagueSportsTagReader) as LeagueFragment.Ubersetzer)
    }
}
