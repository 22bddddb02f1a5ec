/*
 * Process-wide slots, one for each AdMob adapter type plus the mediation info. Each starts null
 * and keeps whatever instance was last assigned to it.
 */
package admob

import admob.adapter.AdRequestStateAdapter
import admob.adapter.AppOpenAdapter
import admob.adapter.BannerAdapter
import admob.adapter.InterstitialAdapter
import admob.adapter.MediationInfoHolder
import admob.adapter.RewardedAdapter

/**
 * One instance of each AdMob adapter per process, kept across adapter-registry creations.
 */
object RewardedAdapterHolder {
    /**
     * A plain var: readers see null until something assigns it.
     */
    var instance: RewardedAdapter? = null
}

object InterstitialAdapterHolder {
    var instance: InterstitialAdapter? = null
}

object AppOpenAdapterHolder {
    var instance: AppOpenAdapter? = null
}

object BannerAdapterHolder {
    var instance: BannerAdapter? = null
}

object AdRequestStateAdapterHolder {
    var instance: AdRequestStateAdapter? = null
}

internal object MediationInfoSingleton {
    var instance: MediationInfoHolder? = null
}
