package admob.adapter

import android.app.Activity
import android.content.Context
import ads.request.AdLoadListener
import ads.request.InterstitialMediationRequest

internal class InterstitialLoadAction(
    private val activity: Activity?,
    private val interstitialAdapter: InterstitialAdapter,
    private val request: InterstitialMediationRequest,
    private val id: String,
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        // Uses the activity when one is given, otherwise the adapter's context.
        val context: Context = activity ?: interstitialAdapter.context
        // The result arrives later through InterstitialLoadCallback. Nothing is stored here.
        H4.a.c(
            context,
            request.adUnitId, w4.g.a().g(),
            InterstitialLoadCallback(interstitialAdapter, id, listener)
        )
    }
}
