/*
 * Process-wide slot for the rewarded adapter; null until something assigns it.
 */
package legacy

internal object LegacyRewardedCacheHolder {
    var instance: LegacyRewardedCache? = null
}
