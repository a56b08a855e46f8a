// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult (not served): a launcher remembered
// for the composition's Context (see androidx.activity.result).
package androidx.activity.compose

import androidx.activity.result.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val context = LocalContext.current
    return remember(contract) { ActivityResultLauncher(context, contract) }
}
