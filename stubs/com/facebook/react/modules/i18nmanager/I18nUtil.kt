// Stand-in for React Native's I18nUtil: keeps the right-to-left settings in the app's preferences.
package com.facebook.react.modules.i18nmanager

import android.content.Context

/**
 * Only stores the two right-to-left flags; React Native's I18nUtil also has isRTL to read them
 * back.
 */
class I18nUtil private constructor() {
    fun allowRTL(context: Context, allowRTL: Boolean) = put(context, "RCTI18nUtil_allowRTL", allowRTL)

    fun forceRTL(context: Context, forceRTL: Boolean) = put(context, "RCTI18nUtil_forceRTL", forceRTL)

    private fun put(context: Context, key: String, value: Boolean) =
        context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()

    companion object {
        @JvmStatic
        val instance = I18nUtil()
    }
}
