package admob.adapter

import android.app.Activity
import ads.request.AdRequestListener
import ads.request.InterstitialMediationRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class InterstitialLoadAction(
    private val activity: Activity?,
    private val interstitialAdapter: InterstitialAdapter,
    private val request: InterstitialMediationRequest,
    private val id: String,
    private val listener: AdRequestListener
) : () -> Unit {
    override fun invoke() {
        // Uses the activity when one is given, otherwise the adapter's context.
        // The result arrives later through InterstitialLoadCallback. Nothing is stored here.
        InterstitialAd.load(
            activity ?: interstitialAdapter.context,
            request.zoneId, AdRequest.Builder().build(),
            InterstitialLoadCallback(interstitialAdapter, id, listener)
        )
    }
}
