/*
 * Exposes CountryFragment.CountryFragmentReader.read as a function value, which CountryFieldReader
 * uses for the country fragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object UbersetzerSearchReader : Function1<ResponseReader, CountryFragment> {
    override fun invoke(reader: ResponseReader): CountryFragment =
        CountryFragment.CountryFragmentReader.read(reader)
}
