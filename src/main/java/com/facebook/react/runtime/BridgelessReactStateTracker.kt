/*
 * Logs each bridgeless React state it enters as a warning under the BridgelessReact tag. When
 * tracking is on, it also appends the state to a synchronized list.
 */
package com.facebook.react.runtime

import com.facebook.common.logging.FLog
import java.util.ArrayList
import java.util.Collections

class BridgelessReactStateTracker(private val shouldTrackStates: Boolean) {
    /**
     * Synchronized because callers may add states from several threads at once.
     */
    private val states: MutableList<String> = Collections.synchronizedList(ArrayList())

    protected fun enterState(state: String) {
        FLog.w("BridgelessReact", state)
        // Every state is logged; it is kept in memory only when shouldTrackStates is true.
        if (this.shouldTrackStates) {
            states.add(state)
        }
    }

    private companion object
}
