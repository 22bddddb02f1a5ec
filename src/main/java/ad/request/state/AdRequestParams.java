package ad.request.state;

import common.IdFactory;
import ads.common.AdType;

public abstract class AdRequestParams {

    private final String identifier;
    private final AdType config;
    private final String name;

    /**
     * Draws a new id from IdFactory for each instance, so every request carries its own id,
     * exposed by getIdentifier().
     */
    public AdRequestParams(AdType config, String name) {
        this.identifier = IdFactory.instance.nextId();
        this.config = config;
        this.name = name;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final AdType getConfig() {
        return config;
    }

    public final String getName() {
        return name;
    }
}
