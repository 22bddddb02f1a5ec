/*
 * The two outcomes of a fill attempt: the network filled, or it failed.
 */
package ad.request.state;

public enum FillResult {
    FILLED,
    FAILURE,
}
