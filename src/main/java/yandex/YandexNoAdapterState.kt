/*
 * Holds the Yandex log tag, built once through ErrorAttribute.of.
 */
package yandex

import logging.ErrorAttribute

/**
 * Log tag of the Yandex network.
 */
object YandexNoAdapterState {
    val tag: String = ErrorAttribute.of("Yandex")
}
