/*
 * Only a namespace for AdNetworkKind; the class itself holds no state or members.
 */
package ir.tapsell.mediation.adnetwork

/**
 * Holder of the ad network kinds. A kind's name is the name the server uses for the network.
 */
class AdNetworkType {
    enum class AdNetworkKind {
        Admob,
        Yandex,
        Tapsell,
        Legacy,
        Unknown
    }
}
