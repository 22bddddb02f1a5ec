/*
 * An AssertionError for two mismatched strings whose message trims the shared start and end down
 * to context and brackets the differing part. Each read of message builds a formatter that
 * computes the prefix length, then the suffix length, then compacts both strings and passes them
 * to the file-level format.
 */
package app.support

class ComparisonFailure(
        message: String?,
        private val expected: String,
        private val actual: String
) : AssertionError(message, null) {

    override val message: String
        get() {
            // A new formatter per read, since prefixLength and suffixLength are mutable state that
            // formatCompacted overwrites.
            val formatter = ComparisonFormatter(contextSize = 20, expected = expected, actual = actual)
            return formatter.formatCompacted(super.message)
        }

    private class ComparisonFormatter(
            private val contextSize: Int,
            private val expected: String?,
            private val actual: String?,
    ) {

        private var prefixLength: Int = 0
        private var suffixLength: Int = 0

        private fun isExpectedEqualToActual(): Boolean {
            return expected == actual
        }

        private fun compact(s: String): String {
            // For "abcXdef" vs "abcYdef", prefix is 3 and suffixLength is 4, so the delta is
            // substring(3, 4), giving "abc[X]def" and "abc[Y]def".
            val delta = s.substring(prefixLength, s.length - suffixLength + 1)
            var result = "[$delta]"

            if (prefixLength > 0)
                result = buildPrefix() + result

            if (suffixLength > 0)
                result += buildSuffix()

            return result
        }

        private fun buildPrefix(): String {
            // Context comes from expected for both strings because their first prefixLength
            // characters match. A prefix longer than contextSize keeps only its last 20
            // characters, after "...".
            var s = if (prefixLength > contextSize) "..." else ""
            s += expected!!.substring(Math.max(0, prefixLength - contextSize), prefixLength)
            return s
        }

        private fun buildSuffix(): String {
            // suffixLength is at least 1, so this always runs. With no shared tail it yields "",
            // as in "ab" vs "abc" becoming "ab[]" and "ab[c]".
            val end = Math.min(expected!!.length - suffixLength + 1 + contextSize,
                    expected.length)
            var s = if (expected.length - suffixLength + 1 < expected.length - contextSize) "..." else ""
            s = expected.substring(expected.length - suffixLength + 1, end) + s
            return s
        }

        private fun computePrefixLength() {
            prefixLength = 0
            val end = Math.min(expected!!.length, actual!!.length)
            while (prefixLength < end && expected[prefixLength] == actual[prefixLength])
                prefixLength++
        }

        // Stores one more than the number of shared trailing characters.
        private fun computeSuffixLength() {
            var e = expected!!.length - 1
            var a = actual!!.length - 1
            // Stopping at prefixLength keeps the suffix from overlapping the counted prefix when
            // one string is longer.
            while (a >= prefixLength && e >= prefixLength && expected[e] == actual[a]) {
                e--
                a--
            }
            suffixLength = expected.length - e
        }

        fun formatCompacted(message: String?): String {
            // Equal strings skip compaction, and format then shows both with class names.
            if (expected == null || actual == null || isExpectedEqualToActual())
                return format(message, expected, actual)

            computePrefixLength()
            computeSuffixLength()

            return format(message, compact(expected), compact(actual))
        }

        companion object
    }

    private companion object
}

/**
 * "expected:<e> but was:<a>", after the message and a space when there is one. Values that print
 * the same are shown with their class names.
 */
private fun format(message: String?, expected: Any?, actual: Any?): String {
    val prefix = if (message.isNullOrEmpty()) "" else "$message "
    val expectedString = expected.toString()
    val actualString = actual.toString()
    return if (expectedString == actualString)
        "${prefix}expected: ${classAndValue(expected, expectedString)} but was: ${classAndValue(actual, actualString)}"
    else
        "${prefix}expected:<$expectedString> but was:<$actualString>"
}

private fun classAndValue(value: Any?, valueString: String): String =
    "${value?.javaClass?.name ?: "null"}<$valueString>"
