/*
 * Null until setSource; @JvmName avoids a clash with the property's setter.
 */
package status

/**
 * The store the app was installed from, when known.
 */
object InstallSource {
    var source: String? = null
        private set

    @JvmName("updateSource")
    fun setSource(source: String) {
        this.source = source
    }
}
