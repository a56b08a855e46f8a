package app.ui.glue

/** The system clipboard. */
typealias ClipboardManager = android.content.ClipboardManager
