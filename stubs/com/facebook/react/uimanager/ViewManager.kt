// Stand-in for React Native's UI manager: the base of view managers (no views are rendered on the JVM).
package com.facebook.react.uimanager

import android.view.View

abstract class ViewManager<T : View, C>
