// Joins the app.account names of the labs' card and sheets: the card's graphics layer and a sheet's hide().
package app.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** The layer the identity card is recorded into, and drawn and saved from. */
typealias Account = androidx.compose.ui.graphics.layer.GraphicsLayer

/** hide(): animates the sheet closed. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()

/** headlineSmall */
val androidx.compose.material3.Typography.f get() = headlineSmall

/** bodySmall */
val androidx.compose.material3.Typography.l_2 get() = bodySmall
