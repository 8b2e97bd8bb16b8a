package app.codec

import w1.ResponseField.CustomTypeField
import y1.ResponseReader

object CustomValueReader : (ResponseReader) -> MapTeamFragment.Hero {

    override fun invoke(reader: ResponseReader): MapTeamFragment.Hero {

        // rectangleImage keeps the custom-typed value uncast; only a null throws, via !!.
        val fields = MapTeamFragment.Hero.FIELDS
        return MapTeamFragment.Hero(
            __typename = reader.g(fields[0])!!,
            rectangleImage = reader.h<Any>(fields[1] as CustomTypeField)!!
        )
    }
}
