package app.screens.util

import com.facebook.react.uimanager.a_2
import com.facebook.react.views.view.g_2

/**
 * Nullable, so callers must handle a view with no tag.
 */
val g_2.viewTag: Int?
  get() = a_2.i(this)
