package app.zenveria

import app.codec.TeamFragment
import fa.ChartUtils
import u8.QueryComposer

/**
 * teamId is the only variable and it is required, so the value map always has exactly one entry.
 */
class TeamByIdQuery(val teamId: String): w1.o {
    companion object {
        /**
         * GraphQL needs every fragment that is spread to be defined in the same document. That is
         * why CountryFragment and PlayerFragment follow TeamFragment, which uses them.
         */
        val QUERY_DOCUMENT: String = ChartUtils.normalize("query TeamById(\$teamId: ID!) {\n" +
                "  zenveRia {\n" +
                "    __typename\n" +
                "    team(id: \$teamId) {\n" +
                "      __typename\n" +
                "      ...TeamFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TeamFragment on ZenveRiaTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ...CountryFragment\n" +
                "  }\n" +
                "  logo\n" +
                "  lineup {\n" +
                "    __typename\n" +
                "    ...PlayerFragment\n" +
                "  }\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}\n" +
                "fragment CountryFragment on ZenveRiaCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "}\n" +
                "fragment PlayerFragment on ZenveRiaPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  nickname\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  role\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ...CountryFragment\n" +
                "  }\n" +
                "  avatar\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: w1.n_2 = object : w1.n_2() {
            override fun name(): String {
                return "TeamById"
            }
        }
    }

    /**
     * This object is created once per query instance and reads teamId lazily each time the map or
     * marshaller is requested.
     */
    @Transient private val variables: w1.m_2.b_2 = object : w1.m_2.b_2() {
        // value map of the operation variables
        public override fun c(): Map<String, Any?> {
            val valueMap = kotlin.collections.mutableMapOf<String, Any?>()
            valueMap.put("teamId", this@TeamByIdQuery.teamId)
            return valueMap
        }

        // marshaller of the operation variables
        public override fun b(): y1.d {
            return TeamByIdMarshaller(this@TeamByIdQuery)
        }
    }

    // operation hash
    public override fun a(): String {
        // This fixed value is paired with QUERY_DOCUMENT. Any edit to the document text means it
        // no longer identifies that document.
        return "f77350ca758295ff9dfe3cb216177ff3c2434ba8289c50a493e3f2142e96104d"
    }

    // query document
    public override fun c(): String {
        return QUERY_DOCUMENT
    }

    // wraps the response data
    public override fun d(data: w1.m_2.a_2?): Any? {
        // Null passes through unchanged. Data of any other type fails the cast with
        // ClassCastException.
        return data as TeamByIdData?
    }

    // request body
    public override fun e(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: w1.s_2): sg.h_2 {
        return QueryComposer.compose(this, scalarTypeAdapters, autoPersist, withQueryDocument)
    }

    public override fun name(): w1.n_2 {
        return OPERATION_NAME
    }

    // operation variables
    public override fun f(): w1.m_2.b_2 {
        return variables
    }

    // response mapper
    public override fun b(): y1.i_2<TeamByIdQuery.TeamByIdData> {
        return TeamByIdResponseReader()
    }

    override fun toString(): String {
        return "TeamByIdQuery(teamId=$teamId)"
    }

    /**
     * Equality depends only on teamId, because the query has no other inputs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TeamByIdQuery &&
                teamId == other.teamId
    }

    override fun hashCode(): Int {
        return teamId.hashCode()
    }

    class TeamByIdData(val zenveRia: ZenveRia) : w1.m_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TeamByIdData &&
                    zenveRia == other.zenveRia
        }

        override fun hashCode(): Int {
            return zenveRia.hashCode()
        }

        override fun toString(): String {
            return "Data(zenveRia=$zenveRia)"
        }

        companion object {
            // field type 7: object field
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2(7, "zenveRia", "zenveRia", kotlin.collections.mapOf(), false, kotlin.collections.listOf()))
        }

    }

    class ZenveRia(val __typename: String, val team: Team) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ZenveRia &&
                    __typename == other.__typename &&
                    team == other.team
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + team.hashCode()
        }

        override fun toString(): String {
            return "ZenveRia(__typename=$__typename, team=$team)"
        }

        companion object {
            /**
             * The id argument is bound to the teamId variable and must match team(id: $teamId) in
             * QUERY_DOCUMENT.
             */
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.g("team", "team",
                            kotlin.collections.mapOf("id" to kotlin.collections.mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "teamId")),
                            false))
        }

    }

    class Team(val __typename: String, val fragments: Team.TeamFragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Team &&
                    __typename == other.__typename &&
                    fragments == other.fragments
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Team(__typename=$__typename, fragments=$fragments)"
        }

        class TeamFragments(val teamFragment: TeamFragment) {
            override fun toString(): String {
                return "Fragments(teamFragment=$teamFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is TeamFragments &&
                        teamFragment == other.teamFragment
            }

            override fun hashCode(): Int {
                return teamFragment.hashCode()
            }

            /**
             * Type 10 marks a fragment field. The fragment data is read from the same object as
             * the enclosing Team, keyed by __typename.
             */
            companion object {
                // field type 10: fragment field
                val FIELDS: Array<w1.q_2> = arrayOf(
                        w1.q_2(10,
                                "__typename",
                                "__typename",
                                kotlin.collections.mapOf(),
                                false,
                                kotlin.collections.listOf()))
            }

        }

        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.h("__typename", "__typename"))
        }

    }

    /**
     * Maps the response into [TeamByIdData].
     */
    class TeamByIdResponseReader() : y1.i_2<TeamByIdQuery.TeamByIdData> {
        override fun a(reader: k2.a_2): TeamByIdQuery.TeamByIdData  {
            // The !! throws NullPointerException when the response lacks zenveRia, so a missing
            // root never yields partial data.
            val zenveRia = reader.b(TeamByIdQuery.TeamByIdData.FIELDS[0], ZenveRiaReader)!!
            return TeamByIdQuery.TeamByIdData(zenveRia)
        }
    }
}
