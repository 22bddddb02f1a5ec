/*
 * Exposes ViewTagUtil's tag lookup for a ReactViewGroup as a nullable viewTag property.
 */
package app.screens.util

import com.facebook.react.uimanager.ViewTagUtil
import com.facebook.react.views.view.ReactViewGroup

val ReactViewGroup.viewTag: Int?
  get() = ViewTagUtil.getViewTag(this)
