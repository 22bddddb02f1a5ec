package ir.tapsell.mediation.billboard.ad.draw.size;

import ta.g_2;

/**
 * Holds the shared aspect ratio pattern only.
 */
public abstract class AspectRatioPatterns {
    /**
    * Format describing aspect ratios, such as "16:9".
    * */
    public static final g_2 aspectRatioPattern = new g_2("^[1-9]\\d*:[1-9]\\d*$");
}
