package ad.request.state;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

/**
 * A callback taking a Waterfall; it has one abstract method, so it can be a lambda. onFailure is
 * told when no waterfall could be had for the zone.
 */
public interface WaterfallListener {
    void onWaterfall(Waterfall waterfall);

    default void onFailure(String message) {
    }
}
