/*
 * Presents a billboard ad by passing its resolved native content to an emitter instead of drawing
 * views. Construction fetches the emitter and NativeAdResolver from the registered billboard
 * component. Show consumes the content that NativeAdAdapter stored under the ad's id and ties the
 * destroy emission to dismissal.
 */
package app.billboard

import android.content.Context
import android.widget.FrameLayout
import billboard.model.Ad
import ad.presenter.AdPresenter
import app.core.support.ComponentRegistry
import ir.tapsell.mediation.core.internal.TapsellException

internal class NativeAdPresenter(ad: Ad, container: FrameLayout) :
    AdPresenter(ad, container) {
    private val emitter: BillboardNativeAdEmitter
    private val showInfos: NativeAdResolver

    init {
        // Construction fails with TapsellException when no billboard component is registered.
        val billboardComponentRaw =
            ComponentRegistry.findComponent(BillboardComponent::class.java)
                ?: throw TapsellException("Unable to find billboard-adapter component in onboard ad")
        val billboardComponentImpl =
            billboardComponentRaw as BillboardComponentImpl
        emitter = billboardComponentImpl.nativeAdEmitter.get()
        showInfos = billboardComponentImpl.nativeAdResolver.get()
    }

    override fun prepare(context: Context): Unit {
    }

    override fun show(context: Context) {
        // Removing the entry means a second show for the same ad throws.
        val showInfo = showInfos.resolvedAds.remove(ad.id)
            ?: throw TapsellException(
                "Show initiation was called for ReactNative native ad but no ad was found with the provided id."
            )
        emitter.sendAdShow(showInfo)
        stateNotifier.setOnDismiss(ad.id) {
            emitter.sendAdDestroy(showInfo.mediationAdId, ad.id)
        }
    }

    override fun dismiss() {
        stateNotifier.clearState(ad.id)
    }
}
