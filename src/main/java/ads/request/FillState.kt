/*
 * FAILED and LATE_FILL are separate outcomes from FILLED.
 */
package ads.request

/**
 * Fill outcome of one sub-network in a request; NOT_REQUESTED until the sub-network answers.
 */
enum class FillState {
    NOT_REQUESTED,
    FILLED,
    FAILED,
    LATE_FILL
}
