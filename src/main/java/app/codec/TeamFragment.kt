/*
 * Describes a team response as a data class with nested classes for its country, its lineup
 * entries and the ubersetzer object. Each class is paired with a FIELDS array naming the response
 * fields to read. Country and Lineup wrap a CountryFragment and a PlayerFragment through their
 * Fragments classes. Each Fragments FIELDS array has a single fragment entry with an empty
 * condition list. The top-level FIELDS entries follow the constructor parameter order index by
 * index.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import app.model2.CustomType

data class TeamFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val country: Country,
  val logo: Any?,
  val lineup: List<Lineup>,
  val ubersetzer: Ubersetzer
) {

  data class Country(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val countryFragment: CountryFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Lineup(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val playerFragment: PlayerFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Ubersetzer(
    val __typename: String,
    val sportsTag: Int
  ) {
    companion object {
      /**
       * sportsTag is declared as a required Int, matching the non-null Int property.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("sportsTag", "sportsTag", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Only logo is marked optional, matching its nullable Any? type; id and logo are custom
     * scalars mapped through CustomType.ID and CustomType.URL.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("country", "country", null, false, null),
        ResponseField.forCustomType("logo", "logo", null, true, CustomType.URL, null),
        ResponseField.forList("lineup", "lineup", null, false, null),
        ResponseField.forObject("ubersetzer", "ubersetzer", null, false, null)
    )
  }
}
