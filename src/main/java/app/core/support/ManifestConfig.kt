/*
 * read looks up the application meta-data on each call. A missing bundle or key gives debugMode
 * false.
 */
package app.core.support

import android.content.Context
import android.content.pm.PackageManager

/**
 * Settings the app gives the SDK through its manifest meta-data.
 */
class ManifestConfig(val debugMode: Boolean) {
    companion object {
        const val DEBUG_MODE_KEY = "ir.tapsell.mediation.DEBUG_MODE"

        fun read(context: Context): ManifestConfig {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            // Bundle.getBoolean returns false for an absent key, and the elvis operator covers a
            // null bundle.
            return ManifestConfig(metaData?.getBoolean(DEBUG_MODE_KEY) ?: false)
        }
    }
}
