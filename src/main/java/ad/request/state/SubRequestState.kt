/*
 * Pairs an id with the waterfall that holds its state.
 */
package ad.request.state

data class SubRequestState(
    val id: String,
    val state: RequestWaterfall,
)
