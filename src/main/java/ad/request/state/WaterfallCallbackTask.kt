package ad.request.state

public class WaterfallCallbackTask(
    private val dependencies: WaterfallDependencies,
    private val zoneId: String,
    private val waterfallCallback: WaterfallListener
) : () -> Unit {
    override fun invoke() {
        val waterfall =
            dependencies.waterfall[zoneId]
        // If the zone is still missing when this runs, its fetch failed and the callback is told.
        if (waterfall != null) {
            waterfallCallback.onWaterfall(waterfall)
        } else {
            waterfallCallback.onFailure("Failed to request ad: No waterfall is available for zone '$zoneId'.")
        }
    }
}
