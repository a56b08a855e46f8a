// Stand-in for TextRange's equality as Compose's text field compares selections (app/compose/MultiDispatchFunction.kt).
package app.textmodel

import androidx.compose.ui.text.TextRange

object Ranges {
    fun areEqual(a: TextRange, b: TextRange): Boolean = a == b
}
