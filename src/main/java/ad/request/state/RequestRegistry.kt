package ad.request.state

/**
 * Keeps waterfalls and tasks keyed by request id, next to the shared state holder.
 */
class RequestRegistry(
    val requestStateHolder: RequestStateHolder
) {
    val waterfallsById = mutableMapOf<String, RequestWaterfall>()
    val tasksById = mutableMapOf<String, Any>()
}
