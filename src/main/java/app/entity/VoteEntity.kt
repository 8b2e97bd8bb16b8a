/*
 * Holds four integers, id, first, draw and second, read by Gson from JSON behind private setters
 * and compared field by field.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class VoteEntity {
    @b_2("id") var id: Int = 0; private set
    @b_2("first") var first: Int = 0; private set
    @b_2("draw") var draw: Int = 0; private set
    @b_2("second") var second: Int = 0; private set

    override fun toString(): String =
        "VoteEntity(id=$id, first=$first, draw=$draw, second=$second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteEntity) return false
        if (id != other.id) return false
        if (first != other.first) return false
        if (draw != other.draw) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // With id 1, first 2, draw 0 and second 3, the steps give 1, 33, 1023 and then 31716. With
        // first 3 and second 2 instead, the result is 32676, so swapped values usually hash apart.
        var result = id
        result = 31 * result + first
        result = 31 * result + draw
        result = 31 * result + second
        return result
    }
}
