/*
 * The AdMob log tag, built once from the attribute for the name Admob.
 */
package admob.adapter

import logging.ErrorAttribute

object AdmobTag {
    val tag: String = ErrorAttribute.of("Admob")
}
