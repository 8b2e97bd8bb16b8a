/*
 * Holds a country's GraphQL typename, name and code and builds one from a response.
 * CountryFragmentReader reads the three FIELDS entries by index, so indices 0 to 2 must stay
 * aligned with the constructor arguments. Every field is non-optional, so a null read throws at
 * !!.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class CountryFragment(
  val __typename: String,
  val name: String,
  val code: String
) {
  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null)
    )
  }

  object CountryFragmentReader {
    fun read(reader: ResponseReader): CountryFragment {
      val `$__typename` = reader.readString(FIELDS[0])!!
      val name = reader.readString(FIELDS[1])!!
      val code = reader.readString(FIELDS[2])!!
      return CountryFragment(
          `$__typename`,
          name,
          code
      )
    }
  }
}
