// Stand-in for React Native's view group, kept under the name its caller uses.
package com.facebook.react.views.view

import android.content.Context
import android.widget.FrameLayout

open class g_2(context: Context) : FrameLayout(context)
