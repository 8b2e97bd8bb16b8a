package app.zenveria

import app.model2.CommentErrorCode

internal object UbersetzerReader : (y1.j_2) -> Ubersetzer.Tag {
    override fun invoke(reader: y1.j_2): Ubersetzer.Tag {
        val field0 = Ubersetzer.Tag.FIELDS[0]
        val field1 = Ubersetzer.Tag.FIELDS[1]
        val field2 = Ubersetzer.Tag.FIELDS[2]
        return Ubersetzer.Tag(
            reader.g(field0)!!,
            reader.g(field1)!!.let { value ->
                CommentErrorCode.values().firstOrNull { it.a() == value }
            } ?: CommentErrorCode.UNKNOWN__,
            reader.g(field2)!!
        )
    }
}
