// Joins the shrunk n8 holders (Compose foundation: scrolling and Image) onto Compose foundation; q_2 also sends reports.
package n8

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object q_2 {
    /** Reports the message, user or server [contentId] for [reason], with the reporter's [context] (app.report.reportContent). */
    @JvmStatic
    suspend fun l(contentId: String, reason: app.model.ReportType, context: String) = app.report.reportContent(contentId, reason, context)

    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun s(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState(0) in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(composer: Composer): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        return (content as (Composer, Int) -> ScrollState)(composer, 0)
    }
}

object e_2 {
    /** Image(painter, …) in compiled form; defaults bits 3–6 keep alignment, contentScale, alpha and colorFilter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Image(
                painter, contentDescription, if (given(2)) modifier!! else Modifier,
                if (given(3)) alignment!! else Alignment.Center, if (given(4)) contentScale!! else ContentScale.Fit,
                if (given(5)) alpha else 1f, if (given(6)) colorFilter else null,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
