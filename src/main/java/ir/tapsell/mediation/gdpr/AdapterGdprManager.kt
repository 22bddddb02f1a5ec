/*
 * Typed by the network's SdkComponent; subclasses receive a possibly null activity together with
 * the consent flag.
 */
package ir.tapsell.mediation.gdpr

import android.app.Activity
import components.SdkComponent

/**
 * One ad network's consent handler, created by class name when the user's consent is applied.
 */
abstract class AdapterGdprManager<T : SdkComponent> {
    abstract fun setUserConsent(activity: Activity?, consent: Boolean)
}
