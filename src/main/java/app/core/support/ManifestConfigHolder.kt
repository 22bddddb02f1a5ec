/*
 * Wraps one ManifestConfig so it can be passed around as a single object.
 */
package app.core.support

class ManifestConfigHolder(manifestConfig: ManifestConfig) {
    val manifestConfig: ManifestConfig = manifestConfig
}
