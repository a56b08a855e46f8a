// CornerRadius(x, y) under its shrunk name, in its packed form.
package app.chat.reactions

object w_2 {
    fun c(x: Float, y: Float): Long = androidx.compose.ui.geometry.CornerRadius(x, y).packedValue
}

/** The text field the composer's message field is made from: Android's EditText (a Material text field's inner view). */
typealias InputEditText = android.widget.EditText
