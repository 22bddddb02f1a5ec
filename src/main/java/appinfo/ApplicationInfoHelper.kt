/*
 * Reports the installing store's package with the API suited to the running Android version.
 */
package appinfo

import android.content.Context
import android.os.Build

/**
 * Facts about the host app as the system knows them.
 */
class ApplicationInfoHelper(private val context: Context) {
    /**
     * The package of the store that installed the app, or null when unknown.
     */
    fun installationSource(): String? = try {
        // Android R (API 30) and later use getInstallSourceInfo; older versions use the deprecated
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (_: Exception) {
        // Any exception, such as the package not being found, yields null.
        null
    }
}
