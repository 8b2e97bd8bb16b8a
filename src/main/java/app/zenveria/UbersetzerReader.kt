package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.model2.CommentErrorCode

internal object UbersetzerReader : (ResponseReader) -> Ubersetzer.Tag {
    override fun invoke(reader: ResponseReader): Ubersetzer.Tag {
        val field0 = Ubersetzer.Tag.FIELDS[0]
        val field1 = Ubersetzer.Tag.FIELDS[1]
        val field2 = Ubersetzer.Tag.FIELDS[2]
        return Ubersetzer.Tag(
            reader.readString(field0)!!,
            reader.readString(field1)!!.let { value ->
                CommentErrorCode.values().firstOrNull { it.a() == value }
            } ?: CommentErrorCode.UNKNOWN__,
            reader.readString(field2)!!
        )
    }
}
