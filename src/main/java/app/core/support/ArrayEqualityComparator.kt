/*
 * Casts both values to arrays and compares them element by element; two nulls count as equal.
 */
package app.core.support

object ArrayEqualityComparator : (Any?, Any?) -> Boolean {
    override fun invoke(a: Any?, b: Any?) = (a as Array<*>?).contentEquals(b as Array<*>?)
}
