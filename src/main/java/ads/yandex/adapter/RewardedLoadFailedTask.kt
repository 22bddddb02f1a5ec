package ads.yandex.adapter

import ads.request.AdRequestListener
import com.yandex.mobile.ads.common.AdRequestError

internal class RewardedLoadFailedTask(
    private val listener: AdRequestListener,
    private val adId: String,
    private val error: AdRequestError,
) : () -> Unit {
    /**
     * The failure carries the formatted error and an empty ad list, under the requested adId.
     */
    override fun invoke() {
        this.listener.onRequestError(
            this.adId,
            AdErrorFormatter.formatError(this.error),
            emptyList()
        )
    }
}
