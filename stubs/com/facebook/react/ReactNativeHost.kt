// Stand-in for React Native's host: what the app declares (packages, JS entry); the JS engine is not run.
package com.facebook.react

import android.app.Application

abstract class ReactNativeHost(val application: Application) {
    abstract fun getUseDeveloperSupport(): Boolean

    abstract fun getPackages(): List<ReactPackage>

    open fun getJSMainModuleName(): String = "index.android"
}

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}
