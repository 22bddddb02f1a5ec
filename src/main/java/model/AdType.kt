package model

typealias AdType = ads.common.AdType
