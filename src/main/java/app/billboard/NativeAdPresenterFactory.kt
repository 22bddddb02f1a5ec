/*
 * Creates a new NativeAdPresenter for every ad and container it is given.
 */
package app.billboard

import android.widget.FrameLayout
import billboard.model.Ad
import ad.presenter.AdPresenter
import ad.presenter.AdPresenterFactory

class NativeAdPresenterFactory : AdPresenterFactory() {
    override fun create(ad: Ad, container: FrameLayout): AdPresenter {
        return NativeAdPresenter(ad, container)
    }
}
