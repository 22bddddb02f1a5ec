// Stand-in for React Native's bridge: the context native modules run in. It keeps, for the start and
// the tests, every event sent to JS through RCTDeviceEventEmitter.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet

interface JavaScriptModule

open class ReactContext(base: Context) : ContextWrapper(base) {
    private val lifecycleEventListeners = CopyOnWriteArraySet<LifecycleEventListener>()
    private var activity: WeakReference<Activity>? = null
    internal val nativeModules = LinkedHashMap<String, NativeModule>()

    /** Each event sent to JS, as (name, data), in the order sent. */
    val emittedEvents: MutableList<Pair<String, Any?>> = Collections.synchronizedList(ArrayList())

    val currentActivity: Activity? get() = activity?.get()

    /**
     * Always true here; React Native reports whether a live instance backs the context.
     */
    fun hasActiveReactInstance() = true

    fun addLifecycleEventListener(listener: LifecycleEventListener) {
        lifecycleEventListeners.add(listener)
    }

    fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]

    /**
     * Calls other than emit do nothing here; React Native's proxy forwards every call to JS.
     */
    fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        jsInterface.cast(Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
            if (method.name == "emit") emittedEvents.add(args[0] as String to args.getOrNull(1))
            null
        })

    fun onHostResume(activity: Activity?) {
        this.activity = WeakReference(activity)
        lifecycleEventListeners.forEach { it.onHostResume() }
    }

    fun onHostPause() = lifecycleEventListeners.forEach { it.onHostPause() }

    fun onHostDestroy() {
        lifecycleEventListeners.forEach { it.onHostDestroy() }
        activity = null
    }
}

class ReactApplicationContext(context: Context) : ReactContext(context)
