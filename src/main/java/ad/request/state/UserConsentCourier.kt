/*
 * Groups the consent manager and the mediator's state holder with an executor whose post hands
 * each task to executeSerially.
 */
package ad.request.state

import app.core.support.ExecutorUtils

/**
 * Carries the user's consent to the ad networks. Its work runs on the main thread, after the
 * mediator's initialization.
 */
class UserConsentCourier(
    val consentManager: ConsentManager,
    val lifecycle: StateHolder,
) {
    /**
     * Executor is a Kotlin object, so every courier shares the same instance.
     */
    val executor = Executor

    object Executor {
        fun post(task: () -> Unit) = ExecutorUtils.executeSerially(task)
    }
}
