package admob.adapter

/**
 * Reads the response info each time it is invoked, not when it is constructed.
 */
internal class ResponseInfoProvider(
    private val bannerView: w4.j
) : () -> Any? {
    override fun invoke(): Any? {
        return bannerView.getResponseInfo()
    }
}
