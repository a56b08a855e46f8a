// Joins the shrunk b1.c_2 onto Compose's LocaleList (androidx.compose.ui.text.intl): the companion as a,
// current as s(), localeList as c, and each Locale's platformLocale as a.
package b1

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

class c_2(private val list: LocaleList) {
    /** localeList */
    val c: List<Entry> get() = list.localeList.map(::Entry)

    /** A Locale, read through its platformLocale. */
    class Entry(locale: Locale) {
        val a: java.util.Locale = locale.platformLocale
    }

    companion object a {
        /** LocaleList.current */
        @JvmStatic
        fun s() = c_2(LocaleList.current)
    }
}
