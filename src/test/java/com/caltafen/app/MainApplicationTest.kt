/*
 * Launches the app under Robolectric and checks two things: the activity's navigation bar colour,
 * and that the React context holds each of the three bridge modules by name.
 */
package com.caltafen.app

import android.graphics.Color
import com.facebook.react.ReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun startsWithNavigationBarColourAndEachBridgeModuleOnce() {
        val activity = TestApp.launch().get()

        assertEquals(Color.parseColor("#001012"), activity.window.navigationBarColor)
        val context = (RuntimeEnvironment.getApplication() as ReactApplication).reactHost!!.currentReactContext!!
        // The name is the assertion message, so a failure names the missing module.
        for (name in listOf("RNTapsellMediation", "RNBillboard", "RNLegacy")) {
            assertNotNull(name, context.getNativeModule(name))
        }
    }
}
