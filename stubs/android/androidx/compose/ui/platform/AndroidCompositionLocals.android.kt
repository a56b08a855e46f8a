// Stand-in for Android Compose's LocalContext (androidx.compose.ui.platform), which Compose desktop lacks:
// the Android host's Activity is provided here by androidx.activity.compose.setContent.
@file:JvmName("LocalContextStandIn")
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
