/*
 * Singleton button content that ignores its ButtonScope argument and shows the label "Turn back".
 */
package app.labs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import layout.ButtonScope

object TurnBackButtonContent : @Composable (ButtonScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: ButtonScope) {
        Text(text = "Turn back")
    }
}
