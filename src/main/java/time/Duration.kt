/*
 * Represents a span of time as a millisecond count, with arithmetic, ordering and equality all on
 * that count. DurationFactory builds spans from seconds, minutes or the current clock. A point in
 * time is the span measured from the epoch.
 */
package time

/**
 * A span of time, held in milliseconds. A point in time is the span since the epoch
 * (DurationFactory.now()). Its string form, used in headers, is the millisecond count.
 */
class Duration(private val millis: Long) : Comparable<Duration> {

    fun toMillis(): Long = millis

    /**
     * Integer division truncates toward zero: 1999 ms gives 1 s, and -1500 ms gives -1 s.
     */
    fun toSeconds(): Long = millis / 1000

    fun plus(other: Duration): Duration = Duration(millis + other.millis)

    fun minus(other: Duration): Duration = Duration(millis - other.millis)

    override fun compareTo(other: Duration): Int = millis.compareTo(other.millis)

    override fun equals(other: Any?): Boolean = other is Duration && other.millis == millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = millis.toString()
}

object DurationFactory {

    @JvmStatic
    fun now(): Duration = Duration(System.currentTimeMillis())

    @JvmStatic
    fun millis(millis: Long): Duration = Duration(millis)

    @JvmStatic
    fun seconds(seconds: Long): Duration = Duration(seconds * 1000)

    @JvmStatic
    fun minutes(minutes: Long): Duration = Duration(minutes * 60_000)
}
