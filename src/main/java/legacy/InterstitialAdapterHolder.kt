/*
 * Process-wide slot for a single InterstitialAdapter; null until something assigns it.
 */
package legacy

import legacy.adapter.InterstitialAdapter

internal object InterstitialAdapterHolder {
    var instance: InterstitialAdapter? = null
}
