package bridge

typealias LegacyReactAdapter = ActivityProvider
