package ad.request.state

/**
 * Groups sub-network request configs. The mutable list is stored without copying.
 */
class SubNetworkList(val subs: ArrayList<AdNetworkRequestConfig>)
