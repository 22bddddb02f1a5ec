/*
 * Holds no members; the private constructor blocks any instance.
 */
package ir.tapsell.mediation.adapter.billboard;

public final class BillboardAdapterResources {
    private BillboardAdapterResources() {}
}
