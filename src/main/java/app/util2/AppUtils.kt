package app.util2

import android.content.Context
import android.content.ContextWrapper
import androidx.savedstate.SavedStateRegistryOwner
import app.continuation2.ContinuationState
import app.ui.settings.Root
import app.ui.settings.fetchRoot
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object AppUtils {
    /** The first context in [context]'s wrapper chain that owns saved state, or null. */
    fun findSavedStateRegistryOwner(context: Context): SavedStateRegistryOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is SavedStateRegistryOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * The server's health check in compiled form: reads the server's root (its features). When the read suspends,
     * its end resumes a [ContinuationState], which re-enters here with the root, or with the failure that left the
     * root unread (thrown on to [continuation]).
     */
    fun fetchHealthStatus(continuation: Continuation<Any?>): Any? {
        if (continuation is ContinuationState && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        return suspend { fetchRoot() }.startCoroutineUninterceptedOrReturn(ContinuationState(continuation))
    }

    /** The health check as callers suspend on it: the server's root, or the failure to read it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun healthStatus(): Root =
        suspendCoroutineUninterceptedOrReturn<Root> { fetchHealthStatus(it as Continuation<Any?>) } as Root
}
