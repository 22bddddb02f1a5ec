/*
 * Process-wide slot for the banner adapter; null until something assigns it.
 */
package legacy

import legacy.adapter.LegacyBannerHolder

object LegacyBannerHolderProvider {
    var instance: LegacyBannerHolder? = null
}
