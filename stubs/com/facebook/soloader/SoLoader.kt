// Stand-in for SoLoader: React Native's native libraries are not loaded on the JVM.
package com.facebook.soloader

import android.content.Context

interface ExternalSoMapping

object SoLoader {
    @JvmStatic
    fun init(context: Context, externalSoMapping: ExternalSoMapping?) = Unit
}
