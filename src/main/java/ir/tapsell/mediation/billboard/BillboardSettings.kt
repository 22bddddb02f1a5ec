package ir.tapsell.mediation.billboard

import ir.tapsell.mediation.core.moshi.MoshiWrapper
import service.ServiceGenerator

/**
 * What the billboard engine takes from the core: the ad server's address, the HTTP service
 * builder and the SDK's Moshi.
 */
class BillboardSettings(val baseUrl: String, val serviceGenerator: ServiceGenerator, val moshi: MoshiWrapper)
