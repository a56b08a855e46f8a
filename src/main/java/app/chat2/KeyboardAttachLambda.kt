/*
 * Launches KeyboardDismissJob in viewModelScope, gated on the keyboard type in the current
 * configuration.
 */
package app.chat2

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class KeyboardAttachLambda(private val context: Context, private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        // Only when the configuration reports a hardware keyboard
        if ((context.resources.configuration.keyboard and 2) != 0) {
            viewModel.viewModelScope.launch {
                viewModel.KeyboardDismissJob()
            }
        }
    }
}
