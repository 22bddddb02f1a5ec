/*
 * Base for request parameters that carry an ad type, a zone id and an identifier. The identifier
 * is drawn from the shared IdFactory at construction, so two instances with equal fields still get
 * different ids.
 */
package ad.request.state;

import common.IdFactory;
import ads.common.AdType;

public abstract class AdRequestParams {

    private final String identifier;
    private final AdType adType;
    private final String zoneId;

    public AdRequestParams(AdType adType, String zoneId) {
        this.identifier = IdFactory.instance.nextId();
        this.adType = adType;
        this.zoneId = zoneId;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final AdType getAdType() {
        return adType;
    }

    public final String getZoneId() {
        return zoneId;
    }
}
