package chat.revolt.activities

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.navigation.compose.rememberNavController
import app.revolt.ui.showAdaptiveLayout
import compat.KeepOnScreenCondition
import io.sentry.internal.debugmeta.c_2

/** The launcher Activity that the manifest names. */
class MainActivity : Activity() {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = c_2(this)
        splash.install()
        super.onCreate(savedInstanceState)
        // The app's root (app/chat/AdaptiveLayout.kt) is not in the build yet: the landing page stands first.
        setContent {
            MaterialTheme {
                Surface {
                    showAdaptiveLayout(rememberNavController(), calculateWindowSizeClass())
                }
            }
        }
        // The splash stays up while the keep-on-screen condition that the splash holds says so.
        splash.setKeepOnScreenCondition(splash.secondary as KeepOnScreenCondition)
    }
}
