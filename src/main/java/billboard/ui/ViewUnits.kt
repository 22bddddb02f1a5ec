package billboard.ui

import android.content.Context
import util.AdUtils

/**
 * This many dp, in pixels of the context's screen.
 */
fun Int.dpToPx(context: Context): Int = AdUtils.dpToPx(context, this)

/**
 * The view id of the element with this tag: the same tag always gives the same id, which is
 * never 0 (the parent's id in a ConstraintLayout), NO_ID, or in the app's resource id range.
 */
fun viewIdOf(tag: String): Int = (tag.hashCode() and 0x00FFFFFF) or 0x01000000
