package bridge

typealias BridgeState = ActivityProvider
