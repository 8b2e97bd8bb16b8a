/*
 * Pairs a string id with its result text; equals and hashCode use only the id.
 */
package app.model

class VoteResultModel(val id: String, val result: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as VoteResultModel

        // Result is not compared, so two results with the same id are equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Using the id's hash keeps hashCode consistent with equals.
        return id.hashCode()
    }

    override fun toString(): String {
        return "VoteResultModel(id=$id, result=$result)"
    }
}
