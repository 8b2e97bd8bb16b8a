/*
 * Turns one chat message in an Apollo GraphQL response into immutable data classes. Each class
 * keeps its field descriptors in a companion FIELDS array, and ChatMessageReader reads by index
 * into those arrays, so each array's order must match the indices the reader uses. The nested
 * published and author objects are read through readObject using their own FIELDS.
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ChatMessageFragment(
        val __typename: String,
        val id: String,
        val text: String,
        val published: Published,
        val author: Author
) {
    /**
     * epoch is a required Int, read with readInt.
     */
    data class Published(
            val __typename: String,
            val epoch: Int
    ) {
        /**
         * Index 0 is __typename and 1 is epoch, matching Published.FIELDS[0] and [1] in the
         * reader; neither field is nullable.
         */
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("epoch", "epoch", null, false, null)
            )
        }
    }

    data class Author(
            val __typename: String,
            val nick: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("nick", "nick", null, false, null)
            )
        }
    }

    object ChatMessageReader {
        /**
         * Every value is forced with !!, so a missing field throws a NullPointerException instead
         * of yielding a partly filled fragment.
         */
        fun read(reader: ResponseReader): ChatMessageFragment {
            return ChatMessageFragment(
                    __typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    text = reader.readString(FIELDS[2])!!,
                    published = reader.readObject(FIELDS[3]) { reader ->
                        Published(
                                __typename = reader.readString(Published.FIELDS[0])!!,
                                epoch = reader.readInt(Published.FIELDS[1])!!
                        )
                    }!!,
                    author = reader.readObject(FIELDS[4]) { reader ->
                        Author(
                                __typename = reader.readString(Author.FIELDS[0])!!,
                                nick = reader.readString(Author.FIELDS[1])!!
                        )
                    }!!
            )
        }
    }

    companion object {
        /**
         * Order is 0 __typename, 1 id, 2 text, 3 published, 4 author; reordering changes what the
         * reader puts into each property.
         */
        val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                        "id", "id", null, false, CustomType.ID, null
                ),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forObject(
                        "published", "published", null, false, null
                ),
                ResponseField.forObject("author", "author", null, false, null)
        )
    }
}
