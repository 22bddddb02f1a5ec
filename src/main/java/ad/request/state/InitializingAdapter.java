/*
 * Pairs an AdapterHolder with its AdapterInitializer and passes the timeout to the
 * AdNetworkInitListener constructor. Both fields are public and are set only once.
 */
package ad.request.state;

import time.Duration;
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import mediator.AdapterHolder;

public final class InitializingAdapter extends AdNetworkInitListener {

    public final AdapterHolder mediator;
    public final AdapterInitializer initializer;

    public InitializingAdapter(AdapterHolder mediator,
            AdapterInitializer initializer,
            Duration timeout) {
        super(timeout);
        this.mediator = mediator;
        this.initializer = initializer;
    }

}
