package ir.tapsell.mediation.adnetwork.adapter

import app.adapter.RevenuePrecision

/**
 * The revenue a network reports for a shown ad.
 */
data class AdRevenue(
    val value: Double,
    val precision: RevenuePrecision,
    val currency: String,
)
