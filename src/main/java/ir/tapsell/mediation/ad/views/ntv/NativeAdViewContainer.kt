package ir.tapsell.mediation.ad.views.ntv

import android.content.Context
import android.widget.FrameLayout

/**
 * The view group a native adapter renders its ad into.
 */
class NativeAdViewContainer(context: Context) : FrameLayout(context)
