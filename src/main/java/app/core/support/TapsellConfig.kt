package app.core.support

typealias TapsellConfig = SdkConfig
