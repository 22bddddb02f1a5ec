// Stand-in for React Native's default host classes (new architecture entry point, host, delegate).
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    var fabricEnabled: Boolean = false
        private set

    @JvmStatic
    fun load() {
        // Only sets the flag; React Native's load also loads native libraries and enables
        // TurboModules.
        fabricEnabled = true
    }
}

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    protected open val isNewArchEnabled: Boolean get() = false

    protected open val isHermesEnabled: Boolean? get() = null
}

object DefaultReactHost {
    private var reactHost: ReactHost? = null

    /** One host for the app's ReactNativeHost, as React Native keeps it. */
    @JvmStatic
    @Synchronized
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        reactHost?.takeIf { it.nativeHost === reactNativeHost } ?: ReactHost(context, reactNativeHost).also { reactHost = it }
}

class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String, val fabricEnabled: Boolean) :
    ReactActivityDelegate(activity, mainComponentName)
