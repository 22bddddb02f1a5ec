package ads.view

typealias BannerContainer = ads.banner.AdContainer
