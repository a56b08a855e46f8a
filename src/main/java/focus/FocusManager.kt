package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
