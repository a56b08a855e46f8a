package emoji

import android.text.Spannable

/** The processed text, which takes the emoji spans. */
class ModifiableSpannable(private val text: Spannable) : Spannable by text {
    override fun toString(): String = text.toString()
}
