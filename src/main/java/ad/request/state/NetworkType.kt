package ad.request.state

typealias NetworkType = ConnectionType
