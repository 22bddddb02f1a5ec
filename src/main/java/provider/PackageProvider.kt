/*
 * Builds, on each create call, a React Native package for the legacy network.
 */
package provider

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import ir.tapsell.mediation.adapter.legacy.reactnative.LegacyReactBridge

/**
 * Creates the package of the legacy network's module "RNLegacy".
 */
class PackageProvider {
    /**
     * A new anonymous package each call; each module creation binds a fresh LegacyReactBridge to
     * React's context.
     */
    fun create(): ReactPackage = object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(LegacyReactBridge(reactContext))

        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
    }
}
