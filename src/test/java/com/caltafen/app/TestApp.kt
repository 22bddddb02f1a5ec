/*
 * Brings the app up in the order its manifest providers need, then offers two ways to let
 * asynchronous work run. waitFor spins the main looper in real time until a condition holds.
 * passTime moves the looper's virtual clock forward and then spins for two real seconds. Tests
 * call launch once each, then mix the two.
 */
package com.caltafen.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import ir.tapsell.mediation.core.TapsellInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as Android would, for the start and the tests: Robolectric creates the application
 * but not the manifest's providers, so they are set up here (WorkManager, then the SDK's self-start)
 * on a validated network, before the activity.
 */
object TestApp {
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network is given internet and validated capabilities before anything starts,
        // so the start sees a usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager keeps its instance in statics, which outlive one test's application. It is set up
        // as its manifest provider would, with a clock that follows the main looper's, so that delayed
        // work runs when the tests let time pass; it runs only in the app's main process.
        app.applicationInfo.processName = app.packageName
        if (!WorkManager.isInitialized()) {
            // The clock is wall time plus how far the main looper's uptime has moved since this
            // point. For example, after idleFor of 31 s WorkManager sees a time 31 s ahead of the
            // real one, so work delayed by 30 s becomes due.
            val start = SystemClock.uptimeMillis()
            WorkManager.initialize(app, Configuration.Builder()
                .setClock { System.currentTimeMillis() + SystemClock.uptimeMillis() - start }.build())
        }
        Robolectric.setupContentProvider(TapsellInitProvider::class.java, "com.caltafen.app.TapsellInitProvider")
        // setup() takes the activity through create, start and resume, so the React host and its
        // context exist when launch returns.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until [done] or [millis] of real time pass, while the SDK's background threads work. */
    fun waitFor(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // This last idle runs whatever the final check left posted, whether the condition held at
        // once or the time ran out.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [seconds] pass on the main looper's clock, then lets the background work they started finish. */
    fun passTime(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
        waitFor(2_000) { false }
    }
}
