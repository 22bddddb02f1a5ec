/*
 * attach keeps the context, and activity asks it afresh on each read. It is null before attach or
 * while React has no current activity.
 */
package bridge

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Holds the React Native context a bridge module attached, and gives its current activity.
 */
class ActivityProvider {
    var reactContext: ReactApplicationContext? = null

    val activity: Activity?
        get() = reactContext?.currentActivity

    fun attach(context: ReactApplicationContext) {
        reactContext = context
    }
}
