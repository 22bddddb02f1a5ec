/*
 * Holds no members; the private constructor blocks any instance.
 */
package ir.tapsell.mediation.adapter.yandex.rn;

public final class YandexRnResources {
    private YandexRnResources() {}
}
