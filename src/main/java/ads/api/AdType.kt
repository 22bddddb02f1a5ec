package ads.api

typealias AdType = ads.common.AdType
