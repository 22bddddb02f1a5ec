package logging

/**
 * Builds the attribute strings that tag log lines and reports.
 */
object ErrorAttribute {
    /**
     * Applying it to an attribute it already built gives the same attribute.
     */
    @JvmStatic
    fun of(name: String): String = name.trim()
}
