// Stand-in for React Native's bridge: base class of the native modules, holding their context.
package com.facebook.react.bridge

import android.app.Activity

abstract class ReactContextBaseJavaModule(private val reactContext: ReactApplicationContext) : NativeModule {
    protected val reactApplicationContext: ReactApplicationContext get() = reactContext

    protected val currentActivity: Activity? get() = reactContext.currentActivity
}
