/*
 * Holds no members; the private constructor blocks any instance.
 */
package ir.tapsell.mediation.adapter.admob.rn;

public final class AdmobRnResources {
    private AdmobRnResources() {}
}
