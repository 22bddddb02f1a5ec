/*
 * Startup runs in the provider's onCreate, and its data methods serve nothing. The app key goes
 * into ComponentRegistry before any initializer runs. Each descriptor is then tried once, after
 * every name in its dependsOn has started.
 */
package ir.tapsell.mediation.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import app.core.support.AppIdCredential
import app.core.support.AppKey
import app.core.support.ComponentRegistry
import app.core.support.SecretKeyCredential
import components.ComponentDescriptor
import components.ComponentInitializer
import logging.Logger

/**
 * Starts the SDK with the app: reads the app key from the manifest's meta-data, then runs the
 * initializers of ComponentRegistry in dependency order. An initializer whose class cannot be loaded
 * is skipped, and so are the ones that depend on it.
 */
class TapsellInitProvider : ContentProvider() {
    companion object {
        /**
         * Manifest meta-data keys; when both are set, the app id wins.
         */
        const val APP_ID_KEY = "ir.tapsell.mediation.APP_ID"
        const val SECRET_KEY_KEY = "ir.tapsell.mediation.SECRET_KEY"
    }

    override fun onCreate(): Boolean {
        val context = context?.applicationContext ?: return false
        ComponentRegistry.mediationAppKey = readAppKey(context)
        val started = mutableSetOf<String>()
        // A copy, so removing entries leaves the registry's own list untouched.
        val pending = ComponentRegistry.initializers.toMutableList()
        while (true) {
            // Example: with pending [B needing A, A], the first pass picks A and the next picks B.
            // If A fails, B never qualifies and the loop ends.
            val next = pending.firstOrNull { started.containsAll(it.dependsOn) } ?: break
            // Removed before it runs, so a failed descriptor is never retried and the loop always
            // ends.
            pending.remove(next)
            // A name already in componentsByName counts as started without running its
            // initializer.
            if (ComponentRegistry.componentsByName.containsKey(next.name) || runInitializer(context, next)) {
                started.add(next.name)
            }
        }
        // What remains needed a name that failed, was skipped or has no descriptor, or sits in a
        // dependency cycle.
        pending.forEach {
            Logger.instance.warn(CoreLogTags.coreTag, "Initializer skipped: a component it depends on is missing.", "Component" to it.name, "DependsOn" to it.dependsOn)
        }
        return true
    }

    private fun readAppKey(context: Context): AppKey? {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // The secret key is read only when no app id is set; the result is null when neither is
        // set.
        return metaData?.getString(APP_ID_KEY)?.let { AppIdCredential(it) }
            ?: metaData?.getString(SECRET_KEY_KEY)?.let { SecretKeyCredential(it) }
    }

    private fun runInitializer(context: Context, descriptor: ComponentDescriptor): Boolean {
        val initializer = try {
            // Only a missing class is caught here, and the component then counts as not started.
            Class.forName(descriptor.className()).getDeclaredConstructor().newInstance() as ComponentInitializer
        } catch (e: ClassNotFoundException) {
            Logger.instance.warn(CoreLogTags.coreTag, descriptor.unavailableMessage())
            return false
        }
        return try {
            initializer.initialize(context)
            true
        } catch (e: Exception) {
            Logger.instance.error(CoreLogTags.coreTag, "Initialization of a component has failed.", e, "Component" to descriptor.name)
            false
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
