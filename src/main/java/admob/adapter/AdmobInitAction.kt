package admob.adapter

import app.core.logging.Logger
import app.initialization.InitializationCallback
import ir.tapsell.mediation.adapter.admob.AbstractAdmobInitializer

internal class AdmobInitAction(
    private val initializationCallback: InitializationCallback,
    private val initializer: AbstractAdmobInitializer,
    private val initializationStatus: A4.b
) : () -> Unit {
    override fun invoke() {
        // Logs each adapter's name, status, description and latency. The four lists follow the
        // map's iteration order, so they line up entry by entry.
        initializationStatus.a().let { adapterMap ->
            Logger.info(
                AdmobLog.TAG,
                "Admob adapters were initialized",
                "Adapter name" to adapterMap.keys,
                "Status" to adapterMap.values.map { it.b().name },
                "Description" to adapterMap.values.map { it.description },
                "Latency" to adapterMap.values.map { it.a() }
            )
            // Only the MobileAds entry decides the outcome. READY reports success with a freshly
            // created adapter registry. Any other status fails with that entry's description.
            initializationStatus.a()["com.google.android.gms.ads.MobileAds"]?.let { admobAdapterStatus ->
                if (admobAdapterStatus.b() == A4.a.a.READY) initializationCallback.onInitialized(
                    initializer.createAdapterRegistry()
                )
                else initializationCallback.onFailed(admobAdapterStatus.description)
            } ?: run {
                // A missing MobileAds entry counts as a failure too.
                initializationCallback.onFailed("Admob adapter was not found in Admob internal adapters.")
            }
        }
    }
}
