// Part of the React Native stand-in, not a React Native class: gives a React view's tag, which is its id.
package com.facebook.react.uimanager

import android.view.View

object ViewTagUtil {
    @JvmStatic
    fun getViewTag(view: View): Int? = view.id.takeIf { it != View.NO_ID }
}
