/*
 * A Moshi adapter pair that writes a Duration as a bare JSON number of milliseconds and rebuilds
 * it through DurationFactory.millis.
 */
package time

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes a Duration as its number of milliseconds.
 */
class DurationJsonAdapter {
    @ToJson
    fun toJson(duration: Duration): Long = duration.toMillis()

    @FromJson
    fun fromJson(millis: Long): Duration = DurationFactory.millis(millis)
}
