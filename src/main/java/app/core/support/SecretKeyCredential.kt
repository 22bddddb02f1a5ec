/*
 * An AppKey holding a secret string, equal to and hashed like any other SecretKeyCredential with
 * the same secret.
 */
package app.core.support

class SecretKeyCredential(secret: String) : AppKey {
    val secret: String = secret

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecretKeyCredential) return false
        if (secret != other.secret) return false
        return true
    }

    override fun hashCode(): Int = secret.hashCode()

    override fun toString(): String = "SecretKey(secret=$secret)"
}
