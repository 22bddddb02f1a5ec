package ad.request.state;

import time.Duration;
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import mediator.AdapterHolder;

/**
 * Pairs an adapter holder with its initializer; the timeout is handed to the AdNetworkInitListener
 * constructor.
 */
public final class InitializingAdapter extends AdNetworkInitListener {

    public final AdapterHolder handler;
    public final AdapterInitializer initializer;

    public InitializingAdapter(AdapterHolder handler,
            AdapterInitializer initializer,
            Duration timeout) {
        super(timeout);
        this.handler = handler;
        this.initializer = initializer;
    }

}
