package common

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import app.profile.LanguageSettings
import java.util.Locale

/** The language list's leading content (kind 11): a radio button, on for the language in use. */
class ComposableContents(@Suppress("UNUSED_PARAMETER") kind: Int, private val locale: Locale, private val languages: LanguageSettings) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RadioButton(languages.selected.value == locale, null)
    }
}
