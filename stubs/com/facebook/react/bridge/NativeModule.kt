// Stand-in for React Native's bridge: a module that JS reaches by its name.
package com.facebook.react.bridge

/**
 * React Native's NativeModule also has initialize and invalidate, absent here.
 */
interface NativeModule {
    fun getName(): String
}
