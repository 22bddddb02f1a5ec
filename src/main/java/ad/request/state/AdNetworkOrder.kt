/*
 * Lists the mediated ad networks in a fixed order. Each entry holds its enum name, its initializer
 * class name, a list of names and its consent manager class name. adNetworks gives the same
 * networks as enum values in the same order.
 */
package ad.request.state

import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind

/**
 * The ad networks the mediator knows, in the order they are set up.
 */
internal object AdNetworkOrder {
    val order = listOf(
        AdNetworkDescriptor(
            AdNetworkKind.Admob.name,
            "ir.tapsell.mediation.adapter.admob.AdmobInitializer",
            emptyList(),
            "ir.tapsell.mediation.adapter.admob.gdpr.AdmobGdprManager",
        ),
        AdNetworkDescriptor(
            AdNetworkKind.Yandex.name,
            "ir.tapsell.mediation.adapter.yandex.YandexInitializer",
            emptyList(),
            "ir.tapsell.mediation.adapter.yandex.gdpr.YandexGdprManager",
        ),
        AdNetworkDescriptor(
            AdNetworkKind.Legacy.name,
            "ir.tapsell.mediation.adapter.legacy.LegacyInitializer",
            listOf("Session"),
            "ir.tapsell.mediation.adapter.legacy.gdpr.LegacyGdprManager",
        ),
        AdNetworkDescriptor(
            AdNetworkKind.Tapsell.name,
            "ir.tapsell.mediation.adapter.billboard.BillboardAdapterInitializer",
            emptyList(),
            "",
        ),
    )

    /**
     * Computed once when the object is first used. valueOf cannot fail here, since every
     * descriptor name is taken from AdNetworkKind's own name.
     */
    val adNetworks: List<AdNetworkKind> = order.map { AdNetworkKind.valueOf(it.name) }
}
