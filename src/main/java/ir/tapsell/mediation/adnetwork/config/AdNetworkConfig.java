/*
 * Plain mutable holder whose fields are read and written directly; name stays null until assigned.
 */
package ir.tapsell.mediation.adnetwork.config;

import ir.tapsell.mediation.adnetwork.AdNetworkType;

/**
 * One enabled ad network with the key it is initialized with.
 */
public final class AdNetworkConfig {
    public AdNetworkType.AdNetworkKind name;
    public String appKey = "";
}
