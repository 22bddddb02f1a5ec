package ir.tapsell.mediation.core.moshi

typealias TapsellMoshi = MoshiWrapper
typealias MoshiHolder = MoshiWrapper
