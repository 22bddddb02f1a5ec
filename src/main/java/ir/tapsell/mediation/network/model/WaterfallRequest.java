/*
 * Carries the internal parameters map of a waterfall request in a public final field that only the
 * constructor sets.
 */
package ir.tapsell.mediation.network.model;

import java.util.Map;

/**
 * Body of a waterfall request: the caller's internal request params, when given.
 */
public final class WaterfallRequest {
    public final Map<?, ?> internal;

    public WaterfallRequest(Map<?, ?> internal) {
        this.internal = internal;
    }
}
