// Stand-in for the histogram library's per-call-type recording configuration read by CallTypeFilter.
package d8

class CallConfiguration(
    val isColdEnabled: Boolean,
    val isWarmEnabled: Boolean,
    val isCoolEnabled: Boolean,
)
