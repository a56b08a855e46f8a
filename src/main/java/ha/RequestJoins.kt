// Ktor client's request helpers under their shrunk name, which the shrinker merged with LazyColumn's file.
package ha

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

object k {
    /** Sets the request's Content-Type. */
    fun x(builder: HttpRequestBuilder, type: ContentType) = builder.contentType(type)

    /** GridItemSpan(currentLineSpan) unboxed: the span's packed value, the span as a Long. */
    fun g(currentLineSpan: Int): Long = currentLineSpan.toLong()

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, content) in compiled form; defaults bits 0 to 7 keep LazyColumn's own.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun l(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = if (defaults and 1 == 0) modifier!! else androidx.compose.ui.Modifier,
                state = if (defaults and 2 == 0) state!! else androidx.compose.foundation.lazy.rememberLazyListState(),
                contentPadding = if (defaults and 4 == 0) contentPadding!! else androidx.compose.foundation.layout.PaddingValues(),
                reverseLayout = defaults and 8 == 0 && reverseLayout,
                verticalArrangement = if (defaults and 16 == 0) verticalArrangement!!
                    else if (reverseLayout) androidx.compose.foundation.layout.Arrangement.Bottom else androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = if (defaults and 32 == 0) horizontalAlignment!! else androidx.compose.ui.Alignment.Start,
                flingBehavior = if (defaults and 64 == 0) flingBehavior!! else androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
                userScrollEnabled = if (defaults and 128 == 0) userScrollEnabled else true,
                content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** Icons.AutoMirrored.Filled.ArrowForward: the icon beside the message menu's Forward label (ComposableContentLambda variant 9). */
    @JvmStatic
    fun J(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.AutoMirrored.Filled.ArrowForward
}
