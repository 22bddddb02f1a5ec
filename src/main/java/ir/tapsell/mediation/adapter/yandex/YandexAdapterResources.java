/*
 * Exposes one layout identifier, native_ad_layout, through a holder class that cannot be
 * instantiated.
 */
package ir.tapsell.mediation.adapter.yandex;

public final class YandexAdapterResources {
    private YandexAdapterResources() {}
    
    public final static class layout {
        public static int native_ad_layout = 0x7f0d0094;
    }
}
