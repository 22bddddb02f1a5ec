/*
 * Null until LegacyNativeAdapter.adNetworkState is first read, which creates and stores one.
 */
package legacy.adapter

internal object AdNetworkStateHolder {
    var instance: AdNetworkState? = null
}
