/*
 * Deferred action that passes the stored request params and the optional activity to the request
 * manager.
 */
package ad.request.state

import ads.request.AdRequestManager
import android.app.Activity

class ShowAdAction(
    private val requestManager: AdRequestManager,
    private val params: AdRequestParams,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        requestManager.dispatchRequest(params, activity)
    }
}
