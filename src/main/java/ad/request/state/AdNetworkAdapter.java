package ad.request.state;

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse;
import ir.tapsell.mediation.adnetwork.AdNetworkType.AdNetworkKind;

/**
 * A network's state in a request waterfall: its fill response for one AdNetworkKind, plus the
 * error message of a failed network.
 */
public interface AdNetworkAdapter {
    AdNetworkFillResponse toFillResponse(AdNetworkKind kind);

    String getErrorMessage();
}
