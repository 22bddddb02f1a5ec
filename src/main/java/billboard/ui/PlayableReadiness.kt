/*
 * One process-wide flag that only update changes. It is volatile, so a write on one thread is seen
 * by others.
 */
package billboard.ui

/**
 * Whether a playable's page has finished loading.
 */
object PlayableReadiness {
    val playableReady = Flag()

    class Flag {
        @Volatile
        var value = false
            private set

        fun update(value: Boolean) {
            this.value = value
        }
    }
}
