package util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The size the app's logo is drawn at: half the width it is given. */
fun logoModifier(): Modifier = Modifier.fillMaxWidth(0.5f)
