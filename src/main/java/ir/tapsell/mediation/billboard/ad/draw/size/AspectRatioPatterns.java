package ir.tapsell.mediation.billboard.ad.draw.size;

import kotlin.text.Regex;

/**
 * Holds the shared aspect ratio pattern only.
 */
public abstract class AspectRatioPatterns {
    /**
    * Format describing aspect ratios, such as "16:9".
    * */
    public static final Regex aspectRatioPattern = new Regex("^[1-9]\\d*:[1-9]\\d*$");
}
