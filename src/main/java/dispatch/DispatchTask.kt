/*
 * Runnable carrying one deferred action, picked by type, over an untyped registry and result. Type
 * 0 hands a serializable value to a holder's callback. Types 1 and 2 feed activity results into a
 * ResultRegistry. Any other type runs an Action for each listener record in a set. The registry
 * and result fields are cast per type, so the constructor arguments must match the chosen type.
 */
package dispatch

import activity.ResultRegistry
import android.content.Intent
import android.content.IntentSender
import listeners.Action
import listeners.ObserverRecord
import results.ActivityResult
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable that performs one of several deferred callbacks, chosen by [type].
 */
class DispatchTask(
    val key: Int,
    val type: Int,
    val registry: Any,
    val result: Any?,
) : Runnable {
    override fun run() {
        when (type) {
            // Type 0: forwards the key and value to the holder's callback
            0 -> {
                val serializable = result as Serializable?
                (registry as CallbackHolder).callback.deliver(key, serializable)
            }
            // Type 1: delivers a synchronously available activity result
            1 -> {
                val reg = registry as ResultRegistry
                // Looks up key in keyToToken; when there is no entry, the result is dropped
                // without effect.
                val key = reg.keyToToken[key]
                if (key != null) {
                    val info = reg.infoByKey[key]
                    val callback = info?.callback
                    val actual = (result as ActivityResult).value
                    // With no registered callback, the value is kept in storedResults and removed
                    // from pendingResults instead of being delivered.
                    if (callback == null) {
                        reg.pendingResults.remove(key)
                        reg.storedResults[key] = actual
                    } else {
                        // The callback runs only if the key could be removed from
                        // pendingCallbacks, so a key that is no longer pending receives nothing.
                        if (reg.pendingCallbacks.remove(key)) {
                            callback.onResult(actual)
                        }
                    }
                }
            }
            // Type 2: reports a failed IntentSender launch as a cancelled result
            2 -> {
                val reg = registry as ResultRegistry
                val ex = result as IntentSender.SendIntentException
                val resultIntent =
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex)
                reg.dispatchResult(key, 0, resultIntent)
            }
            // Default: notifies every listener that has not been released
            else -> {
                @Suppress("UNCHECKED_CAST")
                val notified = registry as CopyOnWriteArraySet<ObserverRecord>
                // CopyOnWriteArraySet iterates over a snapshot, so records added or removed while
                // the actions run do not disturb this loop.
                for (record in notified) {
                    if (record.done) continue
                    // A key of -1 leaves the listener set untouched, while the record is still
                    // marked notified and its action still runs.
                    if (key != -1) record.listener.add(key)
                    record.notified = true
                    var action = result as Action
                    action.invoke(record.value)
                }
            }
        }
    }
}
