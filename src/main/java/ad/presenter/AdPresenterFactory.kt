/*
 * Keeps a map from ad id to the ad and its container, with a presenter attached later; subclasses
 * choose which presenter create returns.
 */
package ad.presenter

import android.widget.FrameLayout
import billboard.model.Ad

/**
 * Makes the presenters of the ads shown in containers the app gives, and holds every shown ad by
 * id, with its container and presenter.
 */
abstract class AdPresenterFactory {
    private val onboardAds = mutableMapOf<String, OnboardAd>()

    abstract fun create(ad: Ad, container: FrameLayout): AdPresenter

    fun add(adId: String, ad: Ad, container: FrameLayout) {
        // Adding an id twice replaces the earlier entry without dismissing its presenter.
        onboardAds[adId] = OnboardAd(ad, container)
    }

    fun findAd(adId: String): OnboardAd? = onboardAds[adId]

    fun remove(adId: String): OnboardAd? = onboardAds.remove(adId)

    class OnboardAd(val ad: Ad, val container: FrameLayout) {
        var presenter: AdPresenter? = null

        // Dismisses any attached presenter and then clears it, so a second destroy dismisses
        // nothing.
        fun destroy() {
            presenter?.dismiss()
            presenter = null
        }
    }
}
