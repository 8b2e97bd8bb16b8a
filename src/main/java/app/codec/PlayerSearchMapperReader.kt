/*
 * Function-object wrapper that passes a ResponseReader to
 * CountryFragment.CountryFragmentReader.read, so it fits where a reader function is expected.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerSearchMapperReader: Lambda<CountryFragment>(1), Function1<ResponseReader, CountryFragment> {
    override fun invoke(it: ResponseReader): CountryFragment {
        val filelds = CountryFragment.FIELDS
        return CountryFragment.CountryFragmentReader.read(it)
    }
}
