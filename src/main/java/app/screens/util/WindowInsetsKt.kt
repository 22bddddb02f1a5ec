/*
 * Reads the insets of one WindowInsetsCompat type for a view. It defaults to the view's root
 * window insets and returns Insets.NONE when none are available, for example before the view is
 * attached.
 */
package app.screens.util

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

fun View.getInsetsCompat(
  type: Int,
  insets: WindowInsets? = rootWindowInsets,
  ignoringVisibility: Boolean = false
): Insets {
  val compatInsets = insets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, this) } ?: return Insets.NONE
  return if (!ignoringVisibility) compatInsets.getInsets(type) else compatInsets.getInsetsIgnoringVisibility(type)
}
