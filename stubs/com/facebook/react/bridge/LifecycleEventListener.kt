// Stand-in for React Native's bridge: host activity lifecycle callbacks given to modules.
package com.facebook.react.bridge

interface LifecycleEventListener {
    fun onHostResume()
    fun onHostPause()
    fun onHostDestroy()
}
