// Stand-in for React Native's ReactHost. It does the host's part only: creates each registered package's
// native modules once, follows the activity lifecycle, and dispatches calls from the JS side to the
// @ReactMethod methods by module and method name.
package com.facebook.react

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMethod

class ReactHost(private val context: Context, val nativeHost: ReactNativeHost) {
    var currentReactContext: ReactContext? = null
        private set

    @Synchronized
    fun start() {
        if (currentReactContext != null) return
        val reactContext = ReactApplicationContext(context)
        currentReactContext = reactContext
        for (module in nativeHost.getPackages().flatMap { it.createNativeModules(reactContext) }) {
            val existing = reactContext.nativeModules.put(module.getName(), module)
            check(existing == null) { "Native module ${module.getName()} tried to override ${existing!!.javaClass.name}" }
        }
    }

    fun onHostResume(activity: Activity?) = currentReactContext?.onHostResume(activity)

    fun onHostPause(activity: Activity?) = currentReactContext?.onHostPause()

    fun onHostDestroy(activity: Activity?) = currentReactContext?.onHostDestroy()

    /**
     * Calls [methodName] of the module JS knows as [moduleName] with [args] (strings, numbers, booleans,
     * nulls); where the method takes a promise last, one is added and returned.
     */
    fun callNativeMethod(moduleName: String, methodName: String, args: List<Any?>): PromiseImpl? {
        val module = requireNotNull(currentReactContext?.getNativeModule(moduleName)) { "No native module $moduleName" }
        val method = module.javaClass.methods.firstOrNull { it.name == methodName && it.isAnnotationPresent(ReactMethod::class.java) }
            ?: throw IllegalArgumentException("No method $moduleName.$methodName")
        val types = method.parameterTypes
        val promise = if (types.lastOrNull() == Promise::class.java) PromiseImpl() else null
        val count = types.size - if (promise != null) 1 else 0
        require(args.size == count) { "$moduleName.$methodName takes $count arguments, got ${args.size}" }
        val values = args.mapIndexed { i, arg -> convert(arg, types[i]) } + listOfNotNull(promise)
        method.invoke(module, *values.toTypedArray())
        return promise
    }

    /**
     * Only Int, Double and Dynamic parameters are converted; other values pass as given, whereas
     * React Native builds ReadableMap, ReadableArray and Callback arguments from the JS values.
     */
    private fun convert(arg: Any?, type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> (arg as Number).toInt()
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> (arg as Number).toDouble()
        Dynamic::class.java -> DynamicFromObject(arg)
        else -> arg
    }
}
