// Joins the shrunk material3 I4_2 onto a bottom sheet's state.
package androidx.compose.material3

@OptIn(ExperimentalMaterial3Api::class)
typealias I4_2 = SheetState

/** hide(): animates the sheet closed. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()
