package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.revolt.R

/** The root's confirm dialog texts, as composable slots (the title's, then the body's). */
object ActionLambda {
    @JvmField
    val containerColor: @Composable () -> Unit = { Text(stringResource(R.string.confirm_dialog_title)) }

    @JvmField
    val contentColor: @Composable () -> Unit = { Text(stringResource(R.string.confirm_dialog_text)) }
}
