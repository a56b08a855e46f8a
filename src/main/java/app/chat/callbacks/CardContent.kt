/*
 * Draws the physical-keyboard notice card: the notice text with 12 dp padding, then a dismiss
 * button whose click runs ActionCallback kind 4 on the channel view model. invoke reads neither
 * kind nor context. It calls the composable content directly with the caller's composer and passes
 * 0 as its changed bits.
 */
package app.chat.callbacks

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat2.ChannelViewModel
import app.chat2.ActionCallback
import chat.revolt.R

/** A notice card's content; kind 5: the physical-keyboard notice, whose button dismisses it for good. */
class CardContent(val kind: Int, val viewModel: ChannelViewModel, val context: Context) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Each click builds a new ActionCallback and runs it at once.
        val content: @Composable () -> Unit = {
            Text(stringResource(R.string.physical_keyboard_notice), Modifier.padding(12.dp))
            TextButton({ ActionCallback(viewModel, 4)() }) {
                Text(stringResource(R.string.physical_keyboard_dismiss))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
