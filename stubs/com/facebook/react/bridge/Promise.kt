// Stand-in for React Native's bridge: the JS promise a native method settles once.
package com.facebook.react.bridge

/**
 * React Native's Promise has more reject overloads, such as one with a user info map, left out
 * here.
 */
interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String?, message: String?)
    fun reject(code: String?, throwable: Throwable?)
    fun reject(throwable: Throwable)
}

/** The host's promise: it keeps the first outcome, where the start and the tests read it. */
class PromiseImpl : Promise {
    @Volatile var isSettled = false; private set
    @Volatile var value: Any? = null; private set
    @Volatile var rejection: String? = null; private set

    @Synchronized
    private fun settle(result: Any?, error: String?) {
        if (isSettled) return
        value = result
        rejection = error
        isSettled = true
    }

    override fun resolve(value: Any?) = settle(value, null)
    override fun reject(code: String?, message: String?) = settle(null, "$code: $message")
    override fun reject(code: String?, throwable: Throwable?) = settle(null, "$code: ${throwable?.message}")
    override fun reject(throwable: Throwable) = settle(null, throwable.message ?: throwable.toString())

    override fun toString() = when {
        !isSettled -> "pending"
        rejection != null -> "rejected $rejection"
        else -> "resolved ${JavaOnlyMap.format(value)}"
    }
}
