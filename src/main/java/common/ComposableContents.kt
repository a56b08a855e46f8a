package common

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import app.profile.LanguageSettings
import runtime.ComposeSupport.compose
import java.util.Locale

/** The language list's leading content (kind 11) in compiled form: a radio button, on for the language in use. */
class ComposableContents(@Suppress("UNUSED_PARAMETER") kind: Int, private val locale: Locale, private val languages: LanguageSettings) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        RadioButton(languages.selected.value == locale, null)
    }
}
