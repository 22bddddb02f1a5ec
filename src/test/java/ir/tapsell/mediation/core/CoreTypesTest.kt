/*
 * Exercises the SDK's core pieces one at a time. These are the self-start through the init
 * provider and component registry, the message for an absent component, debounced signals,
 * one-shot completion slots, report aggregation under one key, and the two executors. Tests that
 * cross threads wait on a latch for the first delivery. They then sleep briefly so that late extra
 * deliveries would show up in the assertions.
 */
package ir.tapsell.mediation.core

import android.os.Looper
import app.core.support.AppIdCredential
import app.core.support.ComponentRegistry
import app.core.support.ExecutorUtils
import common.StateSlot
import components.SdkComponent
import core.CoreComponent
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.ErrorReport
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionComponent
import signal.SignalChannel
import time.DurationFactory
import timing.ClockComponent

@RunWith(RobolectricTestRunner::class)
class CoreTypesTest {

    /** Named after the Mediator descriptor, so requireComponent can explain its absence. */
    interface MediatorComponent : SdkComponent

    @Test
    fun sdkStartsItselfFromTheManifest() {
        // Robolectric does not run manifest providers, so the test starts this one directly.
        // Afterwards the registry must hold the app key and the core, clock and session
        // components.
        Robolectric.setupContentProvider(TapsellInitProvider::class.java, "com.caltafen.app.TapsellInitProvider")

        assertEquals(AppIdCredential("caltafen-app"), ComponentRegistry.mediationAppKey)
        val core = ComponentRegistry.findComponent(CoreComponent::class.java)
        assertNotNull(core)
        assertNotNull(ComponentRegistry.findComponent(ClockComponent::class.java))
        assertNotNull(ComponentRegistry.findComponent(SessionComponent::class.java))

        // A second start builds nothing again.
        Robolectric.setupContentProvider(TapsellInitProvider::class.java, "com.caltafen.app.TapsellInitProvider")
        // assertSame shows the second setup reused the registered core instead of building
        // another.
        assertSame(core, ComponentRegistry.findComponent(CoreComponent::class.java))
    }

    @Test
    fun requireComponentGivesTheInitializersMessageForAMissingComponent() {
        try {
            ComponentRegistry.requireComponent(MediatorComponent::class.java)
            fail("A missing component must throw")
        } catch (e: ComponentNotAvailableException) {
            // The thrown message must equal that initializer's own unavailableMessage, not a
            // generic text.
            val mediator = ComponentRegistry.initializers.first { it.name == "Mediator" }
            assertEquals(mediator.unavailableMessage(), e.message)
        }
    }

    @Test
    fun debouncedChannelPublishesOnlyTheLastValueOfABurst() {
        val received = CopyOnWriteArrayList<Int>()
        val latch = CountDownLatch(1)
        val channel = SignalChannel<Int>()
        channel.debounce(DurationFactory.millis(100L)).subscribe { received.add(it); latch.countDown() }

        channel.publish(1)
        channel.publish(2)
        channel.publish(3)

        // The latch opens on the first delivery. The extra 300 ms, three times the debounce,
        // leaves room for any further delivery, so the single-element check means only 3 got
        // through.
        assertTrue(latch.await(2, TimeUnit.SECONDS))
        Thread.sleep(300)
        assertEquals(listOf(3), received)
    }

    @Test
    fun stateSlotRunsWaitingActionsOnCompletionAndLaterOnesAtOnce() {
        val slot = StateSlot()
        val runs = mutableListOf<String>()
        slot.onComplete { runs.add("early") }
        assertEquals(emptyList<String>(), runs)

        // The early action runs on the first complete. The late one runs at once because the slot
        // is already complete. The second complete runs neither again, so each appears exactly
        // once.
        slot.complete()
        slot.onComplete { runs.add("late") }
        slot.complete()

        assertEquals(listOf("early", "late"), runs)
    }

    @Test
    fun reportsScheduledUnderOneKeyAreSentAsOneAggregate() {
        val calls = AtomicInteger()
        val urls = CopyOnWriteArrayList<Any?>()
        val latch = CountDownLatch(1)
        val fill: (ErrorReport.Aggregate) -> Unit = { aggregate ->
            calls.incrementAndGet()
            urls.addAll(aggregate.entries.map { it.tags["Url"] })
            latch.countDown()
        }
        for (host in listOf("a.example", "b.example")) {
            // Both reports use the key test_failure and a 100 ms delay, so fill is expected once,
            // with both Url tags in scheduling order.
            Logger.instance.newReport().message("Failure in proxy connection.").tag("Url", host).build()
                .scheduleSend("test_failure", DurationFactory.millis(100L), fill).send()
        }

        assertTrue(latch.await(2, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(1, calls.get())
        assertEquals(listOf<Any?>("a.example", "b.example"), urls)
    }

    @Test
    fun executeSeriallyRunsOnTheMainLooperAndExecuteNowOffIt() {
        var serialThread: Thread? = null
        ExecutorUtils.executeSerially { serialThread = Thread.currentThread() }
        // The serial task is checked only after idling the main looper, which runs what was posted
        // to it.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, serialThread)

        val latch = CountDownLatch(1)
        var nowThread: Thread? = null
        ExecutorUtils.executeNow { nowThread = Thread.currentThread(); latch.countDown() }
        assertTrue(latch.await(2, TimeUnit.SECONDS))
        assertTrue(nowThread !== Looper.getMainLooper().thread)
    }
}
