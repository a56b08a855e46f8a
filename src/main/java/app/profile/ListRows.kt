package app.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

/** The languages the app offers ([locales]) and the one chosen. */
class LanguageSettings(val locales: List<Locale>) {
    val selected = mutableStateOf<Locale?>(null)

    fun select(locale: Locale) {
        selected.value = locale
    }
}

/** A language's texts in its row: 0 its own name for itself, 1 its name in the current language, else its tag. */
class LocaleText(private val locale: Locale, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() = when (kind) {
        0 -> Text(locale.getDisplayName(locale))
        1 -> Text(locale.displayName)
        else -> Text(locale.toLanguageTag())
    }
}

/** The login sessions screen's view model, as the renderer's session rows (kind 4) read its sessions. */
typealias SessionSettings = SessionListViewModel

/** A session row's action (kind 1): revokes the session (SessionListBuilder). */
typealias SessionAction = SessionListBuilder
