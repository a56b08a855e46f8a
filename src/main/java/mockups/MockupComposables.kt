// The labs' call screen mockup, as the labs graph registers it.
package mockups

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.labs.LabsPageContent
import app.ui.screens.DefaultPadding

object MockupComposables {
    val callScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Column(Modifier.padding(DefaultPadding)) { LabsPageContent.CALL_SCREEN_TITLE() }
    }
}
