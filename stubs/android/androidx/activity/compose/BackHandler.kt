// Stand-in for androidx.activity.compose.BackHandler (activity-compose is not served for the JVM): hands on to
// Compose's own back handler.
package androidx.activity.compose

import androidx.compose.runtime.Composable

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = androidx.compose.ui.backhandler.BackHandler(enabled, onBack)
