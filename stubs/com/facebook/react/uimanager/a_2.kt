// Stand-in for React Native's view-tag helper, kept under the name its caller uses: a React view's id is its tag.
package com.facebook.react.uimanager

import android.view.View

object a_2 {
    @JvmStatic
    fun i(view: View): Int? = view.id.takeIf { it != View.NO_ID }
}
