/*
 * Runs the wrapped action only when the passed id equals the expected id.
 */
package billboard.ui

class RunIfIdMatches(private val expectedId: String, private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(currentId: String) {
        if (currentId == expectedId)
            action()
    }
}
