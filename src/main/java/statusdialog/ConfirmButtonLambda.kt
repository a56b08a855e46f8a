/*
 * Draws the status dialog's confirm button and saves the status text when it is clicked. invoke
 * builds a composable TextButton and calls it with the caller's composer. save hands every stored
 * constructor value to a new StatusTextSaveAction and runs it at once, so the check and save
 * happen there and not in this class.
 */
package statusdialog

import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.account.StatusTextSaveAction
import kotlinx.coroutines.CoroutineScope

/**
 * The status dialog's save button; the first commit's StatusTextSaveAction checks and saves the text.
 */
class ConfirmButtonLambda(
    val busyState: MutableState<Any?>, val fieldState: TextFieldState, val context: Context, val initialStatus: String,
    val onDismiss: () -> Unit, val selfUser: app.channel.ChannelInfo, val scope: CoroutineScope, val errorState: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    /**
     * The `changed` argument is not passed on: the content is always called with 0, so no input
     * counts as unchanged. The cast makes a composable lambda callable as a plain function of
     * composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The button is disabled only while busyState holds true; null or any other value leaves
        // it enabled.
        val content: @Composable () -> Unit = {
            TextButton(onClick = ::save, enabled = busyState.value != true) { Text(stringResource(android.R.string.ok)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The first commit's save action (app/account/StatusTextSaveAction.kt). */
    @Suppress("UNCHECKED_CAST")
    private fun save() =
        StatusTextSaveAction(fieldState, context, initialStatus, onDismiss, selfUser, scope, errorState as MutableState<String?>)()
}
