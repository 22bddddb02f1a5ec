/*
 * Gives React Native one native module, a BillboardReactBridge built on the application context,
 * and an empty list of view managers.
 */
package custom

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import ir.tapsell.mediation.adapter.billboard.reactnative.BillboardReactBridge

/**
 * Registers the billboard module "RNBillboard".
 */
class CustomPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(BillboardReactBridge(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
