/*
 * Holds the ad network config list in a public field, which is null until assigned.
 */
package ir.tapsell.mediation.network.model;

import java.util.List;

import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;

/**
 * The ad networks enabled for this app.
 */
public final class AdNetworksConfigResponse {
    public List<AdNetworkConfig> adNetworks;
}
