/*
 * Draws one fixed piece of Labs UI, either a text label, an icon or a call to O_2.d, chosen by an
 * integer index. The class is itself a composable lambda, so an instance can be handed straight to
 * any slot that takes `@Composable () -> Unit`. The companion object builds one instance for each
 * index from 0 to 13 once, and callers reuse those instead of building their own. Nothing is
 * stored besides the index, so rendering depends only on which index an instance was created with.
 */
package app.labs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.J6
import androidx.compose.material3.O_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.revolt.compose.ComposeHelpers
import keyevent.CameraScreen

/**
 * The index is fixed when the instance is built, so each instance always draws the same element.
 */
class LabsPageContent(
    val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices 0 to 12 each pick their own branch. Any other value, including a negative one,
        // reaches the else branch.
        when (index) {
            0 -> {
                Text(
                    text = "Labs",
                )
            }
            1 -> {
                Text(
                    text = "New Login Experience",
                )
            }
            2 ->{
                Text(
                    text = "Settings DSL",
                )
            }
            3 -> {
                Text(
                    text = "JB Markdown",
                )
            }
            // This branch passes currentComposer and J6.a(currentComposer) by hand, so the
            // arguments must keep the exact positional order that O_2.d expects.
            4-> {
                // Default mask 126 leaves every parameter between the title and the last one at its default.
                O_2.d(
                    LabsComposables.topBarTitle,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    J6.a(currentComposer),
                    currentComposer,
                    6,
                    126,
                )
            }
            5 ->{
                // Each icon branch passes a null content description, so accessibility services
                // treat that icon as decorative.
                Icon(
                    imageVector = Icons.Filled.Home,
                    contentDescription = null,
                )
            }
            6 ->{
                Text(
                    text = "Home",
                )
            }
            7 ->{
                Icon(
                    imageVector = CameraScreen.mockupsIcon,
                    contentDescription = null,
                )
            }
            8 ->{
                Text(
                    text = "UI Mockups",
                )
            }
            9 ->{
                Icon(
                    imageVector = ComposeHelpers.playArrowIcon(),
                    contentDescription = null,
                )
            }
            10 -> {
                Text(
                    text = "Sandboxes",
                )
            }
            11 -> {
                Text(
                    text = "Call Screen",
                )
            }
            12 -> {
                Text(
                    text = "You don't have access to Labs.",
                )
            }
            else -> {
                // Index 13 (RESTRICTED_INFO_TEXT) and every out-of-range index show this long
                // text.
                Text(
                    text = "Labs is where we test new features. However, these features may be unstable and may not work as expected. Hence, access to Labs is restricted.",
                )
            }
        }
    }

    /**
     * Each constant is built once. Because invoke reads nothing but index, every caller can share
     * them.
     */
    companion object {
        val LABS_TITLE = LabsPageContent(0)
        val NEW_LOGIN_TITLE = LabsPageContent(1)
        val SETTINGS_DSL_TITLE = LabsPageContent(2)
        val JB_MARKDOWN_TITLE = LabsPageContent(3)
        val LABS_TOP_BAR = LabsPageContent(4)
        val HOME_ICON = LabsPageContent(5)
        val HOME_TITLE = LabsPageContent(6)
        val CALL_SCREEN_ICON_CONTENT = LabsPageContent(7)
        val UI_MOCKUPS_TITLE = LabsPageContent(8)
        val RESTRICTED_SCREEN_CONTENT = LabsPageContent(9)
        val SANDBOXES_TITLE = LabsPageContent(10)
        val CALL_SCREEN_TITLE = LabsPageContent(11)
        val NO_ACCESS_TEXT = LabsPageContent(12)
        val RESTRICTED_INFO_TEXT = LabsPageContent(13)
    }
}
