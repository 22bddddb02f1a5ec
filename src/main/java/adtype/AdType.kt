package adtype

typealias AdType = ads.common.AdType
