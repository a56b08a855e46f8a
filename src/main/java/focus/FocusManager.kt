package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager

/** The focus state that a focus-changed callback receives. */
typealias FocusState = androidx.compose.ui.focus.FocusState
