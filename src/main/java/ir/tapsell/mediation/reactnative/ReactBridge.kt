/*
 * A React Native module base whose getName returns the name each subclass passes in.
 */
package ir.tapsell.mediation.reactnative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

abstract class ReactBridge(
    context: ReactApplicationContext,
    private val name: String,
) : ReactContextBaseJavaModule(context) {

    override fun getName() = name
}
