// Stand-in for Android Compose's LocalContext and LocalView (androidx.compose.ui.platform), which Compose desktop lacks:
// the Android host's Activity and its window's decor view are provided here by androidx.activity.compose.setContent.
@file:JvmName("LocalContextStandIn")
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
