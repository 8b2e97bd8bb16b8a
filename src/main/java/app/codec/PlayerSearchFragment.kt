/*
 * Models a player search result and parses it from a ResponseReader. It has PlayerFragment's shape
 * without role or country: PlayerSearchFragmentMapper.read reads FIELDS by index, delegates the
 * nested object to PlayerSearchUbersetzerReader, and builds the data class.
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

data class PlayerSearchFragment(
    val __typename: String,
    val id: String,
    val nickname: String,
    val firstName: String,
    val lastName: String,
    val avatar: Any?,
    val ubersetzer: Ubersetzer,
) {
    /**
     * Positions are fixed: read uses index 5 for the nullable avatar and 6 for ubersetzer, so
     * inserting an entry shifts every later read.
     */
    companion object {
        @JvmField
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType(
                "id",
                "id",
                null, false, CustomType.ID, null
            ),
            ResponseField.forString("nickname", "nickname", null, false, null),
            ResponseField.forString("firstName", "firstName", null, false, null),
            ResponseField.forString("lastName", "lastName", null, false, null),
            ResponseField.forCustomType(
                "avatar",
                "avatar",
                null, true, CustomType.URL, null
            ),
            ResponseField.forObject("ubersetzer", "ubersetzer",
                null, false, null)
        )
    }

    data class Ubersetzer(
        val __typename: String,
        val sportsTag: Int
    ) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("sportsTag", "sportsTag", null, false, null)
            )
        }

    }


    object PlayerSearchFragmentMapper {
        /**
         * Single reusable reader for the nested Ubersetzer; both values are required and a null
         * from either read throws at !!.
         */
        object PlayerSearchUbersetzerReader: Lambda<Ubersetzer>(1), Function1<ResponseReader, Ubersetzer> {
            override fun invoke(it: ResponseReader): Ubersetzer {
                val __typename = it.readString(Ubersetzer.FIELDS[0])!!
                val sportsTag = it.readInt(Ubersetzer.FIELDS[1])!!

                return Ubersetzer(__typename, sportsTag)
            }

        }

        fun read(it: ResponseReader): PlayerSearchFragment {
            val __typename = it.readString(PlayerSearchFragment.FIELDS.get(0))!!
            // No !! on id; the as String cast below is what rejects a null or non-String id.
            val id = it.readCustomType<Any>(PlayerSearchFragment.FIELDS[1] as ResponseField.CustomTypeField)
            val nickname = it.readString(PlayerSearchFragment.FIELDS.get(2))!!
            val firstName = it.readString(PlayerSearchFragment.FIELDS.get(3))!!
            val lastName = it.readString(PlayerSearchFragment.FIELDS.get(4))!!
            // avatar is the one nullable field, so it may stay null.
            val avatar = it.readCustomType<Any>(PlayerSearchFragment.FIELDS.get(5) as ResponseField.CustomTypeField)
            val ubersetzer = it.readObject(PlayerSearchFragment.FIELDS.get(6), PlayerSearchUbersetzerReader)

            // The ubersetzer cast throws when readObject returns null, making that object
            // required.
            return PlayerSearchFragment(__typename, id as String, nickname, firstName, lastName,
                avatar, ubersetzer as Ubersetzer)
        }
    }
}
