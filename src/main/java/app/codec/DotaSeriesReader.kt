/*
 * Exposes CountryFragment.CountryFragmentReader.read as a function object of type (ResponseReader)
 * -> CountryFragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object DotaSeriesReader : (ResponseReader) -> CountryFragment {
    override fun invoke(reader: ResponseReader): CountryFragment {
        return CountryFragment.CountryFragmentReader.read(reader)
    }
}
