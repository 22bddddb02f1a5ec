/*
 * Marks the shared playable readiness state as ready by updating it to true.
 */
package billboard.ui

class SetPlayableReadyAction : () -> Unit {
    override fun invoke() {
        PlayableReadiness.playableReady.update(true)
    }
}
