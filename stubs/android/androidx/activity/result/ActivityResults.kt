// Stand-in for androidx.activity.result (ActivityResultContract, ActivityResultRegistry, ActivityResultLauncher), which
// isn't served: a launcher starts the contract's Intent from the host Activity for a result; the host hands results on
// to its registry's dispatchResult (as ComponentActivity.onActivityResult does), which parses them and calls back.
package androidx.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.WeakHashMap

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

class ActivityResultLauncher<I> internal constructor(private val start: (I) -> Unit) {
    fun launch(input: I) = start(input)
}

class ActivityResultRegistry {
    private val pending = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x10000

    fun <I, O> register(context: Context, contract: ActivityResultContract<I, O>, callback: (O) -> Unit): ActivityResultLauncher<I> {
        val requestCode = nextRequestCode++
        pending[requestCode] = { resultCode, data -> callback(contract.parseResult(resultCode, data)) }
        return ActivityResultLauncher { input ->
            val intent = contract.createIntent(context, input)
            if (context is Activity) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
        }
    }

    /** Hands a result on to the launcher that asked for it; false if no launcher of this registry did. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = pending[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}

private val registries = WeakHashMap<Activity, ActivityResultRegistry>()

/** ComponentActivity.activityResultRegistry, kept per Activity. */
val Activity.activityResultRegistry: ActivityResultRegistry get() = registries.getOrPut(this) { ActivityResultRegistry() }
