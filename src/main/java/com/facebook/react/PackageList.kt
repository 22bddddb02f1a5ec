/*
 * Exposes an empty ArrayList of React packages that can be appended to.
 */
package com.facebook.react

/**
 * The packages React Native's autolinking would list. No autolinked library of this app has a
 * package class here: the app adds its own after these.
 */
class PackageList(@Suppress("UNUSED_PARAMETER") host: ReactNativeHost) {
    val packages: ArrayList<ReactPackage> = ArrayList()
}
