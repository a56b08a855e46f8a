/*
 * Drives AppState directly in runBlocking, with no Android runner. One test checks that
 * DelayCoroutine suspends until setReady(true) and returns at once afterwards. The other checks
 * that MessageLoop hands each value sent on AppState.events, null included, to its collector in
 * order.
 */
package store

import app.chat2.MessageLoop
import app.home.DelayCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStateTest {
    @Test
    fun delayCoroutineWaitsUntilTheStoreIsReady() = runBlocking {
        // Ready is set to false first, so an earlier ready state cannot end the wait.
        AppState.setReady(false)
        val wait = launch { DelayCoroutine() }
        repeat(5) { yield() }
        assertFalse(wait.isCompleted)

        AppState.setReady(true)
        withTimeout(5_000) { wait.join() }
        assertTrue(wait.isCompleted)
        // Once ready, a new wait returns at once.
        withTimeout(5_000) { DelayCoroutine() }
    }

    @Test
    fun messageLoopEmitsStoreEventsInArrivalOrder() = runBlocking {
        val seen = mutableListOf<Any?>()
        // UNDISPATCHED runs the loop up to its first suspension before any send.
        val loop = launch(start = CoroutineStart.UNDISPATCHED) {
            MessageLoop(FlowCollector { seen.add(it) }).run()
        }
        AppState.events.send("first")
        AppState.events.send(null)
        AppState.events.send(2)
        withTimeout(5_000) { while (seen.size < 3) yield() }
        // runBlocking waits for its children, so a loop that is still collecting must be
        // cancelled.
        loop.cancel()
        assertEquals(listOf("first", null, 2), seen)
    }
}
