package ir.tapsell.mediation.ad

typealias AdType = ads.common.AdType
