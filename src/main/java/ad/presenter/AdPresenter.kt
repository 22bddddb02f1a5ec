/*
 * Base for putting one billboard ad into a given container. Subclasses implement show and dismiss,
 * and prepare does nothing unless overridden.
 */
package ad.presenter

import android.content.Context
import android.widget.FrameLayout
import app.core.support.ComponentRegistry
import billboard.di.BillboardComponent
import billboard.model.Ad
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import ir.tapsell.mediation.core.internal.TapsellException

/**
 * Puts one ad on screen in its container: prepare, then show; dismiss takes it away.
 */
abstract class AdPresenter(val ad: Ad, val container: FrameLayout) {
    /**
     * Resolved when the presenter is constructed, so building any presenter before the billboard
     * component is registered throws a TapsellException.
     */
    protected val stateNotifier: AdStateNotifier =
        (ComponentRegistry.findComponent(BillboardComponent::class.java)
            ?: throw TapsellException("Unable to get billboard component in ad presenter")).adStateNotifier()

    open fun prepare(context: Context) = Unit

    abstract fun show(context: Context)

    abstract fun dismiss()
}
