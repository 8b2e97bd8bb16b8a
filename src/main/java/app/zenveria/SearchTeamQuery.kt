package app.zenveria

import app.codec.TeamSearchFragment

/**
 * Being a data class, two queries with equal searchText compare equal and share a hash code.
 */
data class SearchTeamQuery(val searchText: String) : w1.o {

    override fun a(): String = "c63176f7ef1ba711771668e205e9cd9c183b9d87ebfb04e998d96292259789f8"

    override fun c(): String = QUERY_DOCUMENT

    override fun name(): w1.n_2 = OPERATION_NAME

    override fun b(): y1.i_2<Data> = SearchTeamResponseMapper()

    override fun d(response: w1.m_2.a_2): Data? = response as Data

    override fun f(): w1.m_2.b_2 = variables

    override fun e(
        excludeDeprecatedFields: Boolean,
        scalarsAsInputObjects: Boolean,
        scalarTypeAdapters: w1.s_2,
    ): sg.h_2 = u8.a_2.d(this, scalarTypeAdapters, excludeDeprecatedFields, scalarsAsInputObjects)

    @Transient
    private val variables: w1.m_2.b_2 = object : w1.m_2.b_2 {
        override fun b(): y1.d = SearchTeamVariablesMarshaller(this@SearchTeamQuery)

        // Key must match the $searchText variable declared in QUERY_DOCUMENT; a new map is built
        // on every call.
        override fun c(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["searchText"] = searchText
            return result
        }
    }

    data class Data(
        val zenveRia: ZenveRia,
    ) : w1.m_2.a_2 {

        companion object {

            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2(7,
                    "zenveRia",
                    "zenveRia",
                    emptyMap(),
                    false,
                    emptyList())
            )
        }
    }

    data class ZenveRia(
        val __typename: String,
        val searchTeams: SearchTeams?,
    ) {


        companion object {

            /**
             * searchTeams arguments mirror the document: search names the searchText variable for
             * substitution, while sportType is a fixed DOTA2 literal, so every request asks for
             * DOTA2 teams only.
             */
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename",
                    "__typename"),
                w1.q_2.b_2.g("searchTeams",
                    "searchTeams",
                    mapOf(
                        Pair(
                            "in",
                            kotlin.collections.mapOf(
                                Pair("search",
                                    kotlin.collections.mapOf(
                                        Pair("kind",
                                            "Variable"),
                                        Pair("variableName",
                                            "searchText"))),
                                Pair("sportType",
                                    "DOTA2"))
                        )
                    ),
                    true)
            )
        }
    }

    data class SearchTeams(
        val __typename: String,
        val teams: List<Team>,
    ) {

        companion object {

            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename",
                    "__typename"),
                w1.q_2.b_2.f("teams",
                    "teams",
                    null,
                    false)
            )
        }
    }

    data class Team(
        val __typename: String,
        val fragments: Fragments,
    ) {

        data class Fragments(
            val teamSearchFragment: TeamSearchFragment,
        ) {
            companion object {
                val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2(10,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                w1.q_2.b_2.h("__typename",
                    "__typename"),
                w1.q_2.b_2.h("__typename",
                    "__typename"))
        }
    }

    class SearchTeamResponseMapper() : y1.i_2<Data> {

        /**
         * Data requires a non-null ZenveRia, so a null read fails the cast with an exception
         * instead of producing an empty result.
         */
        override fun a(reader: k2.a_2): Data {
            return Data(
                reader.b(Data.FIELDS[0]) { it -> ZenveRiaReader.invoke(it) } as ZenveRia)
        }
    }

    companion object {

        val OPERATION_NAME = object : w1.n_2 {
            override fun name(): String = "SearchTeam"
        }

        /**
         * Field selections here must stay in step with the FIELDS arrays, since responses are read
         * through those arrays rather than through this text.
         */
        val QUERY_DOCUMENT: String = fa.b_2.B("query SearchTeam(\$searchText: String!) {\n" +
                "  zenveRia {\n" +
                "    __typename\n" +
                "    searchTeams(in: {search: \$searchText, sportType: DOTA2}) {\n" +
                "      __typename\n" +
                "      teams {\n" +
                "        __typename\n" +
                "        ... on ZenveRiaTeam {\n" +
                "          ...TeamSearchFragment\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TeamSearchFragment on ZenveRiaTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  logo\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}")
    }

    class SearchTeamVariablesMarshaller(private val query: SearchTeamQuery) : y1.d {

        override fun a(writer: y1.e_2) {
            // searchText is non-null, matching the String! type declared for $searchText in the
            // document.
            writer.a("searchText", query.searchText)
        }
    }
}
