// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult (not served): a launcher registered with
// the composition's Activity's result registry (see androidx.activity.result), calling the latest onResult.
package androidx.activity.compose

import android.app.Activity
import androidx.activity.result.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.activityResultRegistry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val context = LocalContext.current
    val currentOnResult = rememberUpdatedState(onResult)
    return remember(contract) {
        // Without an Activity, this stub uses a fresh registry, whereas the library throws when no
        // registry owner is provided.
        val registry = (context as? Activity)?.activityResultRegistry ?: ActivityResultRegistry()
        registry.register(context, contract) { currentOnResult.value(it) }
    }
}
