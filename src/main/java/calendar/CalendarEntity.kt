/*
 * Holds one calendar day in its serialized form: a date string and its tournaments. Building it
 * with no arguments gives a null date and an empty list. Equality and hashing cover both fields.
 */
package calendar

import app.entity.TournamentEntity
import com.google.gson.annotations.SerializedName
import java.util.Collections

class CalendarEntity(
  @SerializedName("date")
  val date: String? = null,
  @SerializedName("tournaments")
  val tournaments: List<TournamentEntity> = Collections.emptyList()
) {
  override fun toString(): String {
    val builder = StringBuilder("CalendarEntity(date=")
    builder.append(date)
    builder.append(", tournamentList=")
    builder.append(tournaments)
    builder.append(')')
    return builder.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CalendarEntity) return false

    if (date != other.date) return false
    if (tournaments != other.tournaments) return false

    return true
  }

  /**
   * A null date hashes as 0, and the 31 multiplier mixes in the list, so equal entities share a
   * hash.
   */
  override fun hashCode(): Int {
    var result = date?.hashCode() ?: 0
    result = 31 * result + tournaments.hashCode()
    return result
  }
}
