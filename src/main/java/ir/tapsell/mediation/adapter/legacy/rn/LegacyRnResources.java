/*
 * Exposes one xml identifier, network_security_config, through a holder class that cannot be
 * instantiated.
 */
package ir.tapsell.mediation.adapter.legacy.rn;

public final class LegacyRnResources {
    private LegacyRnResources() {}
    
    public final static class xml {
        public static int network_security_config = 0x7f150003;
    }
}
