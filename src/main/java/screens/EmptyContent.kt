package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** Scaffold content that shows nothing. */
object EmptyContent {
    val content: @Composable (PaddingValues) -> Unit = {}
}
