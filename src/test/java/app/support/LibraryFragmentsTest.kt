/*
 * Checks small support pieces of the app and its libraries, each test standing alone. Text spans
 * are measured through real StaticLayouts, and screen stack animations are read back from a
 * fragment transaction. Other tests cover insets and view tags, image timing, the compaction of
 * assertion messages, error and log helpers, and caching and binder helpers. Internals without
 * accessors, such as a transaction's animation ids or a state tracker's list, are read by
 * reflection, so these tests depend on those private field and method names.
 */
package app.support

import android.content.ComponentName
import android.os.Binder
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.core.support.ArrayEqualityComparator
import app.core.support.BinderConnection
import app.core.support.ComparingCachedValue
import app.core.support.EqualityComparator
import app.core.support.NoArgAdapter
import app.errors.exceptionMessage
import app.loglevel.LogLevel
import app.screens.util.applyStackAnimation
import app.screens.util.getInsetsCompat
import app.screens.util.viewTag
import app.textstyle.CustomLineHeightSpan
import app.textstyle.FontFeatureSpan
import app.textstyle.ShadowSpan
import app.textstyle.TextSizeSpan
import com.facebook.react.runtime.BridgelessReactStateTracker
import com.facebook.react.views.view.ReactViewGroup
import com.swmansion.rnscreens.R
import com.swmansion.rnscreens.Screen
import d8.CallConfiguration
import image.timing.ImageLoadTimingListener
import image.timing.TimingCallback
import metrics.histogram.CallTypeFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import util.exceptions.SuppressingExceptionHandler

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryFragmentsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Lays the text out in a 1000 px width so these short strings keep one line per paragraph, and
     * without font padding so a line's height comes from the font metrics and spans alone.
     */
    private fun layout(text: CharSequence, paint: TextPaint = TextPaint().apply { textSize = 20f }) =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, 1000)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .build()

    private fun lineHeight(layout: StaticLayout, line: Int) = layout.getLineBottom(line) - layout.getLineTop(line)

    @Test
    fun lineHeightSpanSetsEveryLineAndPadsOnlyTheFirst() {
        val text = SpannableString("first line\nsecond line")
        // With arguments 12 and 40 the first line measures 40 + 12 = 52 px and the second exactly
        // 40, whatever the 20 px font alone would give.
        text.setSpan(CustomLineHeightSpan(12, 40, 0), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val laidOut = layout(text)

        assertEquals(2, laidOut.lineCount)
        assertEquals(52, lineHeight(laidOut, 0))
        assertEquals(40, lineHeight(laidOut, 1))
    }

    @Test
    fun metricSpansChangeMeasuredAndDrawnText() {
        val plain = layout("wide text").getLineWidth(0)
        // The default text size is 20 px, so a size of 40 should roughly double the width, and 1.5
        // times is the bar; both values of the second argument must enlarge the text.
        val sized = SpannableString("wide text").apply { setSpan(TextSizeSpan(40, 0), 0, length, 0) }
        val scaled = SpannableString("wide text").apply { setSpan(TextSizeSpan(40, 1), 0, length, 0) }
        assertTrue(layout(sized).getLineWidth(0) > plain * 1.5f)
        assertTrue(layout(scaled).getLineWidth(0) > plain * 1.5f)

        val paint = TextPaint()
        // Of the three floats, the third becomes the paint's shadow radius and the second its dy.
        ShadowSpan(ShadowSpan.ShadowParams(2f, 3f, 4f, 0xFF000000.toInt())).updateDrawState(paint)
        assertEquals(4f, paint.shadowLayerRadius, 0f)
        assertEquals(3f, paint.shadowLayerDy, 0f)
        // Applied in updateMeasureState, so the feature takes part in measuring as well as
        // drawing.
        FontFeatureSpan("smcp").updateMeasureState(paint)
        assertEquals("smcp", paint.fontFeatureSettings)
    }

    /**
     * Builds a fresh, started activity on each call so every transaction is new, applies the stack
     * animation and reads the enter and exit resource ids from FragmentTransaction's private
     * fields.
     */
    private fun customAnimations(kind: Screen.StackAnimation, entering: Boolean): Pair<Int, Int> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.applyStackAnimation(kind, entering)
        fun field(name: String) = FragmentTransaction::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(transaction)
        return field("mEnterAnim") to field("mExitAnim")
    }

    @Test
    fun everyStackAnimationSetsLoadableAnimationsBothWays() {
        for (kind in Screen.StackAnimation.values()) {
            for (entering in listOf(true, false)) {
                val (enter, exit) = customAnimations(kind, entering)
                assertNotEquals("$kind $entering", 0, enter)
                assertNotEquals("$kind $entering", 0, exit)
                // loadAnimation throws if an id does not name a loadable animation resource, so
                // loading both ids proves them valid.
                AnimationUtils.loadAnimation(context, enter)
                AnimationUtils.loadAnimation(context, exit)
            }
        }
        // Entering with SLIDE_FROM_RIGHT slides the new screen in from the right and the old one
        // out to the left; leaving uses the mirrored pair.
        assertEquals(R.anim.rns_slide_in_from_right to R.anim.rns_slide_out_to_left, customAnimations(Screen.StackAnimation.SLIDE_FROM_RIGHT, true))
        assertEquals(R.anim.rns_slide_in_from_left to R.anim.rns_slide_out_to_right, customAnimations(Screen.StackAnimation.SLIDE_FROM_RIGHT, false))
    }

    @Test
    fun insetsOfADetachedViewAreNoneAndGivenInsetsAreRead() {
        val view = View(context)
        val type = WindowInsetsCompat.Type.statusBars()
        // A view never attached to a window has no insets, so every type reads as Insets.NONE.
        assertEquals(Insets.NONE, view.getInsetsCompat(type))

        val insets = WindowInsetsCompat.Builder()
            .setInsets(type, Insets.of(0, 24, 0, 0))
            .setInsetsIgnoringVisibility(type, Insets.of(0, 30, 0, 0))
            .build()
            .toWindowInsets()
        // Given explicit insets, the plain read returns the 24 px top set with setInsets, while
        // ignoringVisibility returns the 30 px set for that case.
        assertEquals(Insets.of(0, 24, 0, 0), view.getInsetsCompat(type, insets))
        assertEquals(Insets.of(0, 30, 0, 0), view.getInsetsCompat(type, insets, ignoringVisibility = true))
    }

    @Test
    fun reactViewTagIsTheViewsIdOrNull() {
        val view = ReactViewGroup(context)
        // A new view has no id, which reads as null rather than as a number.
        assertEquals(null, view.viewTag)
        view.id = 31
        assertEquals(31, view.viewTag)
    }

    @Test
    fun imageTimingReportsTheTimeFromSubmitToFinalImage() {
        var reported = -1L
        val listener = ImageLoadTimingListener(object : TimingCallback {
            override fun onLoadTime(durationMs: Long) {
                reported = durationMs
            }
        })
        listener.onSubmit("image", null)
        // The 20 ms sleep between submit and final image sets the lower bound; the 5 s upper bound
        // allows for slow runs.
        Thread.sleep(20)
        listener.onFinalImageSet("image", null, null)
        assertTrue("reported $reported", reported in 20L..5_000L)
    }

    @Test
    fun comparisonFailureCompactsTheDifference() {
        // The common prefix and suffix are kept and only the differing middle is bracketed: abcde
        // against abXde gives ab[c]de and ab[X]de.
        assertEquals("expected:<ab[c]de> but was:<ab[X]de>", ComparisonFailure(null, "abcde", "abXde").message)
        // A given message is put before the text with a space; a pure addition shows as empty
        // brackets on the shorter side.
        assertEquals("msg expected:<abc[]> but was:<abc[d]>", ComparisonFailure("msg", "abc", "abcd").message)
        assertEquals(
            "expected: java.lang.String<same> but was: java.lang.String<same>",
            ComparisonFailure("", "same", "same").message
        )
        val long = "x".repeat(30)
        // A common prefix of 30 characters is cut to its last 20, marked by "...", before the
        // bracketed difference.
        assertEquals("expected:<...${"x".repeat(20)}[a]> but was:<...${"x".repeat(20)}[b]>", ComparisonFailure(null, long + "a", long + "b").message)
    }

    @Test
    fun exceptionMessageJoinsTheCauseChain() {
        val e = RuntimeException("top", IllegalStateException("middle", Exception(null as String?)))
        // Each message of the cause chain goes on its own line, outermost first, and a null
        // message appears as the text null.
        assertEquals("top\nmiddle\nnull", exceptionMessage(e))
    }

    @Test
    fun loggerChecksTheLevelAndCallTypesReportUnknownOnes() {
        ShadowLog.clear()
        assertTrue(Logger.isLoggable(LogLevel.ERROR))
        // At the current level ERROR is loggable and DEBUG is not.
        assertFalse(Logger.isLoggable(LogLevel.DEBUG))
        Logger.log(Log.INFO, "Fragments", "hello")
        assertEquals("hello", ShadowLog.getLogsForTag("Fragments").single().msg)

        val configuration = CallConfiguration(isColdEnabled = true, isWarmEnabled = false, isCoolEnabled = true)
        assertTrue(CallTypeFilter.isCallTypeEnabled("Cold", configuration))
        assertFalse(CallTypeFilter.isCallTypeEnabled("Warm", configuration))
        assertTrue(CallTypeFilter.isCallTypeEnabled("Cool", configuration))
        // Call type names must match exactly, case included: "cold" is unknown, so it reads as
        // disabled and is logged as unknown.
        assertFalse(CallTypeFilter.isCallTypeEnabled("cold", configuration))
        assertTrue(ShadowLog.getLogs().any { it.msg == "Unknown histogram call type: cold" })
    }

    @Test
    fun suppressedExceptionIsAttachedAndTheDefaultRandomIsUsed() {
        val handler = object : SuppressingExceptionHandler() {}
        val cause = IllegalStateException("cause")
        val other = IllegalArgumentException("other")
        // The second exception is attached as the only suppressed exception of the first.
        handler.addSuppressed(cause, other)
        assertSame(other, cause.suppressed.single())
        assertSame(kotlin.random.Random.Default, handler.defaultPlatformRandom())
    }

    @Test
    fun stateTrackerKeepsStatesOnlyWhenAsked() {
        fun statesAfterEntering(keep: Boolean): List<*> {
            val tracker = BridgelessReactStateTracker(keep)
            // enterState and the states list are private, so they are reached by reflection; with
            // keep false, entering a state leaves the list empty.
            BridgelessReactStateTracker::class.java.getDeclaredMethod("enterState", String::class.java).apply { isAccessible = true }.invoke(tracker, "READY")
            return BridgelessReactStateTracker::class.java.getDeclaredField("states").apply { isAccessible = true }.get(tracker) as List<*>
        }
        assertEquals(listOf("READY"), statesAfterEntering(true))
        assertEquals(emptyList<String>(), statesAfterEntering(false))
    }

    @Test
    fun cachedValueIsRecomputedOnlyWhenTheArrayContentChanges() {
        var source: Array<Int>? = arrayOf(1, 2)
        var computed = 0
        // Counts computations separately from source reads: the computation runs again only when
        // ArrayEqualityComparator finds the new source different from the last one.
        val cache = ComparingCachedValue({ source }, { computed++; (it as Array<*>?)?.size }, ArrayEqualityComparator)
        val size by cache
        assertEquals(2, size)
        // A new array with equal content causes no recompute, so computed stays 1; switching to
        // null does, making it 2.
        source = arrayOf(1, 2)
        assertEquals(2, size)
        assertEquals(1, computed)
        source = null
        assertEquals(null, size)
        assertEquals(2, computed)

        // EqualityComparator finds two fresh arrayOf(1) arrays unequal, so both reads below
        // compute, taking the count from 2 to 4.
        val byIdentity = ComparingCachedValue({ arrayOf(1) }, { computed++ }, EqualityComparator)
        val ignored by byIdentity
        // Two reads of the delegated property, each going through the cache.
        ignored; ignored
        assertEquals(4, computed)
    }

    @Test
    fun noArgAdapterAndBinderConnectionHandOnTheirValues() {
        // The adapter calls its lambda and ignores whatever arguments it is given.
        assertEquals(42, NoArgAdapter { 42 }.invoke(arrayOf("ignored")))
        val connection = BinderConnection()
        val binder = Binder()
        connection.onServiceConnected(ComponentName("pkg", "Service"), binder)
        // onServiceConnected puts the binder on binderQueue, and poll returns that same instance.
        assertSame(binder, connection.binderQueue.poll())
    }
}
