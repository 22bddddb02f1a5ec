package ads.banner

import android.content.Context
import android.widget.FrameLayout

/**
 * The view a banner adapter renders its banner into.
 */
class AdContainer(context: Context) : FrameLayout(context)
