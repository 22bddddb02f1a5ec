/*
 * Bundles a context, a state notifier, an element provider and a presenter factory as read-only
 * properties, with no behavior of its own.
 */
package app.billboard

import android.content.Context
import ir.tapsell.mediation.billboard.ad.element.BillboardElementProvider
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier

internal class BillboardComponents(
    val context: Context,
    val stateNotifier: AdStateNotifier,
    val onClickNotifier: BillboardElementProvider,
    val onboardAdsHolder: NativeAdPresenterFactory,
)
