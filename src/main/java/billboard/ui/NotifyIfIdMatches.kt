/*
 * Calls the wrapped action only when the given id equals the expected id; any other id does
 * nothing.
 */
package billboard.ui

class NotifyIfIdMatches(private val expectedId: String, private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(currentId: String) {
        if (currentId == expectedId) {
            action.invoke()
        }
    }
}
