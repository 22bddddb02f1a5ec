package ads.model

typealias AdType = ads.common.AdType
