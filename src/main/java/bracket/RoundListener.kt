/*
 * Host contract: reports the active grid id, accepts grid selection, gives the maximum round.
 */
package bracket

interface RoundListener {

    val activeGridId: Int

    fun onGridSelected(position: Int)

    fun getMaxRound(): Int
}
