/*
 * Adapts a no-argument action to a function that takes an array and ignores it.
 */
package app.core.support

class NoArgAdapter(private val action: () -> Any?) : (Array<*>) -> Any? {
    override fun invoke(ignored: Array<*>): Any? = action.invoke()
}
