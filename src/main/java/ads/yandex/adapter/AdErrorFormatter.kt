/*
 * Builds the one-line message reported when a Yandex ad request fails, from unit id, code and
 * description.
 */
package ads.yandex.adapter

import com.yandex.mobile.ads.common.AdRequestError

object AdErrorFormatter {
    fun formatError(error: AdRequestError) =
        "ad ${error.adUnitId} failed. ${error.code}: ${error.description}"
}
