package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The licences page's Scaffold content: the libraries and their licences. */
object EmptyContent {
    val content: @Composable (PaddingValues) -> Unit = { app.licenses.LicensesList(it) }
}
