// Stand-in for React Native's view group, a plain FrameLayout.
package com.facebook.react.views.view

import android.content.Context
import android.widget.FrameLayout

open class ReactViewGroup(context: Context) : FrameLayout(context)
