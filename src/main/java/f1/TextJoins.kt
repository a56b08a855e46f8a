// Joins the shrunk f1.i_2 (TextAlign's boxing constructor) onto text.TextAlign.
package f1

/** The TextAlign whose value this is. */
fun i_2(value: Int): androidx.compose.ui.text.style.TextAlign = text.TextAlign(value)
