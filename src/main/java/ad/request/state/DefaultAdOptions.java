/*
 * An AdOptions that declares no members of its own. INSTANCE is a shared copy.
 */
package ad.request.state;

import ir.tapsell.mediation.adnetwork.AdOptions;

public final class DefaultAdOptions implements AdOptions {

    public final static DefaultAdOptions INSTANCE = new DefaultAdOptions();

}
