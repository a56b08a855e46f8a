// Joins the shrunk member the account package's sheet tasks call on a bottom sheet's state (without an import).
package app.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** b: hides the bottom sheet (suspends until it is hidden). */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()
