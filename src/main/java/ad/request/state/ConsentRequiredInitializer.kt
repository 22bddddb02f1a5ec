/*
 * invoke returns true on every call.
 */
package ad.request.state

/**
 * Consent is asked of every user: nothing tells the mediator that a user is exempt.
 */
internal class ConsentRequiredInitializer(private val manager: ConsentManager) : () -> Boolean {
    override fun invoke(): Boolean = true
}
