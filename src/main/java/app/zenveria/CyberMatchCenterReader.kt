package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field order is fixed: index 0 is read as a string and index 1 as the match center content.
 */
object CyberMatchCenterReader : (ResponseReader) -> MatchCenterResponse.CyberMatchCenter {
    override fun invoke(reader: ResponseReader): MatchCenterResponse.CyberMatchCenter {
        val fields = MatchCenterResponse.CyberMatchCenter.FIELDS
        // Both reads use !!, so a missing value throws instead of returning null.
        return MatchCenterResponse.CyberMatchCenter(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], MatchCenterContentReader)!!
        )
    }
}
