package banner

typealias AdContainer = ads.banner.AdContainer
