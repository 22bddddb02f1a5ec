/*
 * Adapts a no-argument function to a Boolean callback; the Boolean value is ignored.
 */
package billboard.ui

class BooleanCallbackAdapter(private val function: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        function.invoke()
    }
}
