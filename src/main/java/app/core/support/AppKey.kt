/*
 * The interface is sealed, so every credential kind is declared in this module. AppIdCredential
 * compares and hashes by its id alone.
 */
package app.core.support

/**
 * The credential the app identifies itself with: an app id or a secret key.
 */
sealed interface AppKey

class AppIdCredential(appId: String) : AppKey {
    val appId: String = appId

    override fun equals(other: Any?): Boolean = this === other || (other is AppIdCredential && appId == other.appId)

    override fun hashCode(): Int = appId.hashCode()

    override fun toString(): String = "AppId(appId=$appId)"
}
