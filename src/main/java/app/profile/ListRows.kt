package app.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.ComposeSupport.compose
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

/** The languages the app offers ([locales]) and the one chosen. */
class LanguageSettings(val locales: List<Locale>) {
    val selected = mutableStateOf<Locale?>(null)

    fun select(locale: Locale) {
        selected.value = locale
    }
}

/** A language's texts in its row, in compiled form: 0 its own name for itself, 1 its name in the current language, else its tag. */
class LocaleText(private val locale: Locale, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Text(
            when (kind) {
                0 -> locale.getDisplayName(locale)
                1 -> locale.displayName
                else -> locale.toLanguageTag()
            }
        )
    }
}

/** The login sessions screen's view model, as the renderer's session rows (kind 4) read its sessions. */
typealias SessionSettings = SessionListViewModel

/** A session row's action (kind 1): revokes the session (SessionListBuilder). */
typealias SessionAction = SessionListBuilder
