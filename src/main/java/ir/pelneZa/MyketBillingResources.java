/*
 * Holds one style identifier, Theme_Transparent, in a nested holder class that cannot be
 * instantiated.
 */
package ir.pelneZa;

public final class MyketBillingResources {
    private MyketBillingResources() {}
    
    public final static class style {
        public static int Theme_Transparent = 0x7f1302cd;
    }
}
