// Stand-in for React Native's activity and its delegate: they start the host and hand it the activity's lifecycle.
package com.facebook.react

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class ReactActivity : FragmentActivity() {
    private val delegate: ReactActivityDelegate by lazy { createReactActivityDelegate() }

    protected open fun getMainComponentName(): String? = null

    protected open fun createReactActivityDelegate(): ReactActivityDelegate = ReactActivityDelegate(this, getMainComponentName())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the host only; React Native's delegate also creates the root view and sets it as
        // the activity's content.
        delegate.onCreate()
    }

    override fun onResume() {
        super.onResume()
        delegate.reactHost.onHostResume(this)
    }

    override fun onPause() {
        delegate.reactHost.onHostPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        delegate.reactHost.onHostDestroy(this)
        super.onDestroy()
    }
}

open class ReactActivityDelegate(private val activity: ReactActivity, private val mainComponentName: String?) {
    val reactHost: ReactHost get() = requireNotNull((activity.application as ReactApplication).reactHost)

    fun getMainComponentName(): String? = mainComponentName

    /** Starts the host; the JS side would now run the component named [getMainComponentName]. */
    open fun onCreate() = reactHost.start()
}
