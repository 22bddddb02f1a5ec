package nativead

typealias NativeAdView = ads.nativead.NativeAdContainer
