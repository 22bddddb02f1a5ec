package ad.request.state;

import java.util.List;

import common.IdFactory;
import ads.common.AdType;

public abstract class AdNetworkRequestBase {

    private final String identifier;
    private final AdType adType;
    private final String zoneId;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getItems().
     */
    private final List items;

    public AdNetworkRequestBase(List items, AdType adType, String zoneId) {
        // Each instance draws a new id from the shared IdFactory, even when its items, ad type and
        // zone id match another instance.
        this.identifier = IdFactory.instance.nextId();
        this.items = items;
        this.adType = adType;
        this.zoneId = zoneId;
    }

    public final String getIdentifier() {
        return identifier;
    }

    @SuppressWarnings("unchecked")
    public final List<String> getItems() {
        return items;
    }

    public final String getZoneId() {
        return zoneId;
    }

    public final AdType getAdType() {
        return adType;
    }
}
