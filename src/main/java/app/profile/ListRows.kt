package app.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.ComposeSupport.compose
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import v4.Session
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

/** The signed-in user's sessions ([sessions]); [logOut] ends one. */
class SessionSettings(private val logOut: (Session) -> Unit) {
    val sessions = mutableStateListOf<Session>()

    fun logOut(session: Session) {
        logOut.invoke(session)
        sessions.remove(session)
    }
}

/** A session row's action (kind 1): logs the session out. */
class SessionAction(private val settings: SessionSettings, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(session: Any?) = settings.logOut(session as Session)
}
