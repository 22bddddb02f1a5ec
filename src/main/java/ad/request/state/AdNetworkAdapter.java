package ad.request.state;

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse;
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind;

/**
 * The per-network contract: a fill request for one AdNetworkKind per call, plus a name.
 */
public interface AdNetworkAdapter {
    AdNetworkFillResponse requestFill(AdNetworkKind kind);

    String getAdapterName();
}
