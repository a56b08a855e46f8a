/*
 * Defines fixed composable contents for the RowScope slot of buttons, so callers pass a ready
 * lambda instead of building the row inline. Each value is created once with the object, so the
 * same lambda instance is reused on every use. The icon-and-text variants put an 8 dp spacer
 * between icon and text, and every icon passes a null content description.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import chat.revolt.R

/**
 * Content lambdas for Button and TextButton labels.
 */
internal object ButtonLabels {
    // --- Variant A: Simple labels ---

    val GREETINGS_LABEL: @Composable RowScope.() -> Unit = {
        Text("Greetings!")
    }

    /**
     * Text-only, like GREETINGS_LABEL and SIGN_UP_LABEL.
     */
    val LOG_IN_LABEL: @Composable RowScope.() -> Unit = {
        Text("Log In")
    }

    val SIGN_UP_LABEL: @Composable RowScope.() -> Unit = {
        Text("Sign Up")
    }

    // --- Variant B: Icon + Label ---

    val GALAXY_BUDS_LABEL: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_galaxy_buds), contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text("Galaxy Buds Live")
    }

    /**
     * Same icon, spacer and text layout as GALAXY_BUDS_LABEL, with a different drawable.
     */
    val HOLD_TO_TALK_LABEL: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_push_to_talk), contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text("Hold to talk")
    }

    // --- Variant C: Icon-only ---

    val ICON_ONLY_LABEL: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.signal_sdcard), contentDescription = null)
    }

    // --- Variant D: Simple - Leave call ---

    val LEAVE_CALL_LABEL: @Composable RowScope.() -> Unit = {
        Text("Leave call")
    }

    // --- Variant E: Icon-only button content ---

    val ICON_BUTTON_LABEL: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_galaxy_buds), contentDescription = null)
    }
}
