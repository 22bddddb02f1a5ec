/*
 * Boots React Native for the Android app with the system font scale ignored and right-to-left
 * layout forced. attachBaseContext runs before onCreate and swaps in a context whose font scale is
 * 1.0. reactNativeHost collects the package list and settings, and reactHost is derived from it.
 * onCreate sets up native loading, loads the new-architecture entry point, then switches on RTL.
 */
package com.caltafen.app

import provider.PackageProvider
import custom.CustomPackage
import mediator.MediatorStateListener
import android.app.Application
import android.content.Context
import com.facebook.react.ReactNativeHost
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  /**
   * Returns the given context when the scale is already 1.0; otherwise, e.g. a system scale of
   * 1.3, it sets 1.0 and builds a new context from that configuration.
   */
  private fun resetFontScale(context: Context): Context {
    val config = context.resources.configuration
    if (config.fontScale == 1.0f) {
      // Already at normal scale
      return context
    }
    config.fontScale = 1.0f
    return context.createConfigurationContext(config)
  }


  override fun attachBaseContext(base: Context?) {
    // A null base is passed on as null.
    super.attachBaseContext(base?.let { resetFontScale(it) })
  }

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        private val newArchEnabled: Boolean = true
        private val hermesEnabled: Boolean = true
        override fun getUseDeveloperSupport(): Boolean {
          return false
        }

        override fun getPackages(): MutableList<ReactPackage> {
          // Autolinked packages come first, then the manual ones in the order added.
          val packages = PackageList(this).packages.apply {
              add(MediatorStateListener())
              add(CustomPackage())
            }

          packages.add(PackageProvider().create())
          packages.add(extra.ExtraPackage())
          packages.add(local.LocalPackage())
          return packages
        }

        override fun getJSMainModuleName(): String {
          return "index"
        }


        override val isNewArchEnabled: Boolean
          get() = newArchEnabled

        override val isHermesEnabled: Boolean?
          get() = hermesEnabled
      }

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // Comes before DefaultNewArchitectureEntryPoint.load so native library loading is configured
    // first.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
    val i18nManager = com.facebook.react.modules.i18nmanager.I18nUtil.instance
    i18nManager.allowRTL(this, true)
    // Layout becomes right-to-left whatever the device locale.
    i18nManager.forceRTL(this, true)

  }
}
