package app.zenveria

import app.codec.LeagueSearchFragment

/**
 * Searches tournaments by one variable, searchText; the sport type is fixed to DOTA2 inside the
 * query text.
 */
data class SearchTournamentQuery(val searchText: String) : w1.o {

    /**
     * Holds no copy of searchText; it reads the enclosing query's value whenever asked.
     */
    @Transient
    val variables = SearchTournamentVariables()

    data class SearchTournamentData(val zenveRia: ZenveRia) : w1.m_2.a_2 {
        companion object {
            /**
             * SearchTournamentDataMapper reads this by index 0, so the order here must not change.
             */
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2(7, "zenveRia", "zenveRia", emptyMap(), false, emptyList())
            )
        }
    }

    data class ZenveRia(val __typename: String, val searchTournament: SearchTournament) {
        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename", "__typename"),
                w1.q_2.b_2.g("searchTournament", "searchTournament", mapOf("in" to mapOf("search" to mapOf("kind" to "Variable", "variableName" to "searchText"), "sportType" to "DOTA2")), false)
            )
        }
    }

    data class SearchTournament(val __typename: String, val tournaments: List<Tournament>) {
        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename", "__typename"),
                w1.q_2.b_2.f("tournaments", "tournaments", null, false)
            )
        }
    }

    data class Tournament(val __typename: String, val asZenveRiaLeague: AsZenveRiaLeague?) {
        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
                // fragment field, only read when the type is ZenveRiaLeague
                w1.q_2(10, "__typename", "__typename", emptyMap(), false, listOf(w1.q_2.e_2(listOf("ZenveRiaLeague"))))
            )
        }

    }

    data class AsZenveRiaLeague(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename", "__typename"),
                w1.q_2.b_2.h("__typename", "__typename")
            )
        }

        data class Fragments(val leagueSearchFragment: LeagueSearchFragment) {
            companion object {
                val FIELDS = arrayOf(
                    w1.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    override fun name(): w1.n_2 = OPERATION_NAME

    override fun a(): String = OPERATION_ID
    override fun f() = variables

    override fun e(includeBooleanFields: Boolean, includeUnknownCustomScalar: Boolean, scalarTypeAdapters: w1.s_2): sg.h_2 =
        u8.a_2.d(this, scalarTypeAdapters, includeBooleanFields, includeUnknownCustomScalar)

    override fun b(): y1.i_2<SearchTournamentData> = SearchTournamentDataMapper()

    override fun c(): String = QUERY_DOCUMENT

    /**
     * Throws ClassCastException if handed data produced for another operation.
     */
    override fun d(data: w1.m_2.a_2): SearchTournamentData = data as SearchTournamentData

    /**
     * Declared inner so c() reads the current searchText of this query.
     */
    inner class SearchTournamentVariables : w1.m_2.b_2() {
        override fun b() = SearchTournamentVariablesMarshaller(this@SearchTournamentQuery)

        override fun c(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["searchText"] = searchText
            return result
        }
    }

    class SearchTournamentVariablesMarshaller(private val query: SearchTournamentQuery) : y1.d {
        override fun a(writer: y1.e_2) {
            writer.a("searchText", query.searchText)
        }
    }

    class SearchTournamentDataMapper : y1.i_2<SearchTournamentData> {
        /**
         * The cast fails if TypenameObjectReader yields anything other than ZenveRia.
         */
        override fun a(reader: k2.a_2) =
            SearchTournamentData(reader.b(SearchTournamentData.FIELDS[0], TypenameObjectReader) as ZenveRia)
    }

    class SearchTournamentName() : w1.n_2 {
        override fun name(): String = "SearchTournament"
    }

    companion object {
        val OPERATION_ID = "88102234405da03d103fa23cde12e53941333f41175398792a22bc152750b8dc"
        /**
         * The arguments written here must stay in step with ZenveRia.FIELDS and the fragment with
         * LeagueSearchFragment.
         */
        val QUERY_DOCUMENT = fa.b_2.B("""query SearchTournament(${'$'}searchText: String!) {
  zenveRia {
    __typename
    searchTournament(in: {search: ${'$'}searchText, sportType: DOTA2}) {
      __typename
      tournaments {
        __typename
        ... on ZenveRiaLeague {
          ...LeagueSearchFragment
        }
      }
    }
  }
}
fragment LeagueSearchFragment on ZenveRiaLeague {
  __typename
  id
  title
  logo
  ubersetzer {
    __typename
    sportsTag
  }
}""")
        val OPERATION_NAME = SearchTournamentName()
    }
}
