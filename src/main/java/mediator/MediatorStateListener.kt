/*
 * React Native package that contributes one native module and no view managers.
 */
package mediator

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import ir.tapsell.mediation.reactnative.TapsellReactBridge

/**
 * Registers the mediation module "RNTapsellMediation".
 */
class MediatorStateListener : ReactPackage {
    /**
     * Each call builds a new TapsellReactBridge bound to the context React passes in.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(TapsellReactBridge(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
