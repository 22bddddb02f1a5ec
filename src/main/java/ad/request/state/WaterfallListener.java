package ad.request.state;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

/**
 * A callback taking a Waterfall; it has one abstract method, so it can be a lambda.
 */
public interface WaterfallListener {
    void onWaterfall(Waterfall waterfall);
}
