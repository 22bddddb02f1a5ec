/*
 * Holds no members; the private constructor blocks any instance.
 */
package ir.tapsell.mediation.adapter.legacy;

public final class LegacyAdapterResources {
    private LegacyAdapterResources() {}
}
