/*
 * Acts as a no-argument callback. When [shouldLaunch] is false it does nothing; otherwise [url] is
 * the launcher input, so the launcher must already be registered when this runs.
 */
package app.ui.compose

import androidx.activity.result.ActivityResultLauncher

/**
 * Launches [documentsUiLauncher] with [url] when [shouldLaunch] is set; every kind behaves the same.
 */
class LaunchDocumentsAction(
    val shouldLaunch: Boolean,
    val documentsUiLauncher: ActivityResultLauncher<String>,
    val url: String,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                if (shouldLaunch) {
                    documentsUiLauncher.launch(url)
                }
            }
            else -> {
                if (shouldLaunch) {
                    documentsUiLauncher.launch(url)
                }
            }
        }
    }
}
