/*
 * Turns an AdMob initialization result into one outcome for an InitListener. It logs the name,
 * state, description and latency of every adapter in the status map. It then decides success or
 * failure only from the entry keyed by the MobileAds class name.
 */
package admob.adapter

import logging.Logger
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import initialization.InitListener
import ir.tapsell.mediation.adapter.admob.AbstractAdmobInitializer

internal class AdmobInitAction(
    private val initializationCallback: InitListener,
    private val initializer: AbstractAdmobInitializer,
    private val initializationStatus: InitializationStatus
) : () -> Unit {
    override fun invoke() {
        initializationStatus.adapterStatusMap.let { adapterMap ->
            Logger.instance.info(
                AdmobTag.tag,
                "Admob adapters were initialized",
                "Adapter name" to adapterMap.keys,
                "Status" to adapterMap.values.map { it.initializationState.name },
                "Description" to adapterMap.values.map { it.description },
                "Latency" to adapterMap.values.map { it.latency }
            )
            // READY calls onSuccess with a registry built by the initializer; any other state
            // reports that entry's description as the failure reason.
            initializationStatus.adapterStatusMap["com.google.android.gms.ads.MobileAds"]?.let { admobAdapterStatus ->
                if (admobAdapterStatus.initializationState == AdapterStatus.State.READY) initializationCallback.onSuccess(
                    initializer.createAdapterRegistry()
                )
                else initializationCallback.onFailure(admobAdapterStatus.description)
            } ?: run {
                // Reached when the map holds no MobileAds entry.
                initializationCallback.onFailure("Admob adapter was not found in Admob internal adapters.")
            }
        }
    }
}
