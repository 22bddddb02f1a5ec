/*
 * The activity may be null, so an adapter must be able to load without one. It reports each id
 * through the listener.
 */
package app.adapter

import ad.request.state.AdNetworkRequestBase
import ads.common.AdType
import ads.request.AdRequestListener
import android.app.Activity

/**
 * One ad network's adapter for one ad type. The mediator finds it by type and loads ads through it.
 */
interface Adapter {
    val type: AdType

    fun load(request: AdNetworkRequestBase, activity: Activity?, listener: AdRequestListener)
}
