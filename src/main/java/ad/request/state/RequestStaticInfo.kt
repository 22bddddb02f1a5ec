/*
 * The fixed details of a request, stored by registerRequest under its id.
 */
package ad.request.state

import ads.common.AdType

data class RequestStaticInfo(
    val id: String,
    val zoneId: String,
    val type: AdType,
    val waterfallId: String,
    val connectionType: ConnectionType,
    val sdkConfigId: String
)
