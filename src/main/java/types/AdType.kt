package types

typealias AdType = ads.common.AdType
