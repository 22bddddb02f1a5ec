/*
 * Maps a free-form ad source string to a fixed network label using case-insensitive substring
 * checks, and returns the input unchanged when nothing matches.
 */
package app.adapter

class AdSourceNormalizer {

    /**
     * Checks run top to bottom and the first hit wins, so "unity-iron" yields "UnityAds".
     */
    fun normalizeSource(source: String): String = when {
        source.contains("fyber", true) -> "Fyber"
        source.contains("unity", true) -> "UnityAds"
        source.contains("admob", true) -> "Admob"
        source.contains("chartboost", true) -> "Chartboost"
        source.contains("applovin", true) -> "Applovin"
        source.contains("facebook", true) -> "Facebook"
        source.contains("iron", true) -> "IronSource"
        source.contains("liftoff", true) -> "Liftoff"
        source.contains("yandex", true) -> "Yandex"
        else -> source
    }

    companion object Instance
}
