package style

/** The TextAlign whose value this is, as compiled code boxes it (see text.TextAlign). */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = text.TextAlign(value)
