/*
 * Pairs an id with a chosen variant; equality rests on the id alone.
 */
package app.model

class VoteChooseModel(val id: Int, val variant: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as VoteChooseModel

        // (1, 2) equals (1, 3), so a HashSet holds one entry per id.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "VoteChooseModel(id=$id, variant=$variant)"
    }
}
