package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import app.ui.compose.OpenUrlAction
import app.ui.compose.TextComposables

/** [text] shown as a link; a click opens [url] in a custom tab with the page title (a toast when it can't). */
@Composable
fun LinkText(text: String, url: String, modifier: Modifier = Modifier) =
    TextComposables.LinkText(text, url, modifier, currentComposer, 0, 0)

@Composable
internal fun LinkTextContent(text: String, url: String, modifier: Modifier) {
    val context = LocalContext.current
    Text(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline,
        modifier = modifier.clickable(onClick = OpenUrlAction(1, context, url))
    )
}
