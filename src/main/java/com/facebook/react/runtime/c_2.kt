package com.facebook.react.runtime

import com.facebook.common.logging.FLog
import java.util.ArrayList
import java.util.Collections

class c_2(private val a: Boolean) {
    /**
     * Synchronized because callers may add states from several threads at once.
     */
    private val b: MutableList<String> = Collections.synchronizedList(ArrayList())

    protected fun a(state: String) {
        FLog.w("BridgelessReact", state)
        // Every state is logged; it is kept in memory only when a is true.
        if (this.a) {
            b.add(state)
        }
    }

    private companion object
}
