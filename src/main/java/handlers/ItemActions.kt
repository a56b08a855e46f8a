package handlers

import app.profile.LanguageSettings
import java.util.Locale

/** The language list's row tap (kind 3): [locale] becomes the app's language. */
class ItemActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val locale: Locale, private val languages: LanguageSettings) : () -> Unit {
    override fun invoke() = languages.select(locale)
}
