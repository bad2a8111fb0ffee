package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** A time in epoch seconds as the local time / date of a zone. */
object TimeUtils {
    @JvmStatic
    fun toLocalTime(epochSecond: Long, zoneId: ZoneId): LocalTime = Instant.ofEpochSecond(epochSecond).atZone(zoneId).toLocalTime()

    @JvmStatic
    fun toLocalDate(epochSecond: Long, zoneId: ZoneId): LocalDate = Instant.ofEpochSecond(epochSecond).atZone(zoneId).toLocalDate()
}
