package app.codec

import com.apollographql.apollo.api.ResponseField
import app.model2.CustomType

/**
 * logo is the only nullable property, and its FIELDS entry is the only one passing true as the
 * last argument.
 */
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
            ResponseField(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
    /**
     * Both entries carry the same name "__typename", so any reader can tell them apart only by
     * position.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.h("__typename", "__typename"),
        ResponseField.h("__typename", "__typename")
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
            ResponseField(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
    companion object {
      /**
       * Same two identical "__typename" entries as in Country; only their index distinguishes
       * them.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.h("__typename", "__typename"),
        ResponseField.h("__typename", "__typename")
      )
    }
  }

  data class Ubersetzer(
    val __typename: String,
    val sportsTag: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.h("__typename", "__typename"),
        ResponseField.e("sportsTag", "sportsTag", false)
      )
    }
  }

  companion object {
    /**
     * Seven entries in constructor order; id and logo are custom scalars of CustomType.ID and
     * CustomType.URL.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.h("__typename", "__typename"),
        ResponseField.b(CustomType.ID, "id", "id", false),
        ResponseField.h("name", "name"),
        ResponseField.g("country", "country", null, false),
        ResponseField.b(CustomType.URL, "logo", "logo", true),
        ResponseField.f("lineup", "lineup", null, false),
        ResponseField.g("ubersetzer", "ubersetzer", null, false)
    )
  }
}
