package ad.request.state

public class WaterfallCallbackTask(
    private val mediator: WaterfallDependencies,
    private val zoneId: String,
    private val waterfallCallback: WaterfallListener
) : () -> Unit {
    override fun invoke() {
        val waterfall =
            mediator.waterfall[zoneId]
        // If the zone is still missing when this runs, the callback is dropped without notice.
        if (waterfall != null) {
            waterfallCallback.onWaterfall(waterfall)
        }
    }
}
