package ad.request.state

/**
 * Groups the sub requests of one request. The list is stored without copying.
 */
class SubNetworkList(val subRequests: List<SubRequestState>)
