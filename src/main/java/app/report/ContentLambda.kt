/*
 * Supplies Compose content slots for report dialogs, each chosen by an integer index. The
 * companion creates one shared instance for each index from 0 to 8. Each instance exposes a
 * content lambda that branches on its index every time it is composed. Strings come from
 * resolveString with the current composer, so the lambda must run inside composition.
 */
package app.report

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import resources.resolveString

// Content slots of the report dialogs, picked by index.
internal class ContentLambda(
    private val index: Int,
) {
    /**
     * Built once per instance, but the when runs at each composition. Any index outside 0 to 7
     * falls through to the report-message text.
     */
    val content: @Composable () -> Unit = {
        when (index) {
            // Has a null content description, so accessibility services skip the icon, and is
            // tinted with the theme's primary color.
            0 -> {
                Icon(
                    com.bumptech.glide.d_2.y(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }

            1 -> {
                Text(
                    text = resolveString(currentComposer, R.string.report_user_guidelines),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

            // Unlike the other centered slot, this text sits in a Column without fillMaxWidth, so
            // centering only aligns lines within the text's own measured width.
            2 -> {
                Column {
                    Text(
                        text = resolveString(currentComposer, R.string.report_user_details),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            3 -> {
                Text(
                    text = resolveString(currentComposer, R.string.report_user_with_appreciation),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            4 -> {
                Text(
                    text = resolveString(currentComposer, R.string.action_name_user_can_agree),
                )
            }

            5 -> {
                Text(
                    text = resolveString(currentComposer, R.string.action_name_followed_by_user_added),
                )
            }

            // Indices 6 and 7 emit nothing, so these slots render empty.
            6 -> {
            }

            7 -> {
            }

            else -> {
                Text(
                    text = resolveString(currentComposer, R.string.action_name_report_message),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    companion object {
        val Content0: ContentLambda = ContentLambda(index = 0)
        val Content1: ContentLambda = ContentLambda(index = 1)
        val Content2: ContentLambda = ContentLambda(index = 2)
        val Content3: ContentLambda = ContentLambda(index = 3)
        val Content4: ContentLambda = ContentLambda(index = 4)
        val Content5: ContentLambda = ContentLambda(index = 5)
        val Content6: ContentLambda = ContentLambda(index = 6)
        val Content7: ContentLambda = ContentLambda(index = 7)
        /**
         * Content8 has no branch of its own and takes the else branch, showing the report message.
         */
        val Content8: ContentLambda = ContentLambda(index = 8)
    }
}
