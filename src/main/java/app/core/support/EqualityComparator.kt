/*
 * Comparator that uses structural equality, so null equals only null.
 */
package app.core.support

object EqualityComparator : (Any?, Any?) -> Boolean {
    override fun invoke(a: Any?, b: Any?) = a == b
}
