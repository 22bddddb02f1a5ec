package ads

typealias AdType = ads.common.AdType
