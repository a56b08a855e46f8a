/*
 * Wraps a context, an Account and an error state into a suspend callable that passes all three to
 * CardGraphicsLoader.refresh when invoked.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import app.labs.CardGraphicsLoader

internal class CardGraphicsRefreshJob(
    private val context: Context,
    private val cardGraphics: Account,
    private val errorText: MutableState<String?>,
) {
    suspend operator fun invoke() {
        CardGraphicsLoader.refresh(
            context = context,
            cardGraphics = cardGraphics,
            errorText = errorText,
        )
    }
}
