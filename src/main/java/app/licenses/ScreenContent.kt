/*
 * Renders one of nine composable blocks, chosen by the integer kind fixed at construction, with
 * one shared MutableState acting both as the value each block reads and as the place user input is
 * written back. The invoke call switches on kind. Kinds 3, 4, 6 and 7 cast the untyped scope
 * argument to a RowScope, BoxWithConstraintsScope or SingleChoiceSegmentedButtonRowScope, so the
 * caller must pass the matching scope. Each block also casts state.value to the type it expects,
 * such as Boolean, Channel or a screen or color mode value, so kind and state contents must agree.
 * Click handlers write straight into that state, which recomposes whatever reads it.
 */
package app.licenses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.CommonLambdas
import app.home.ChannelInfo
import app.home.ComposableSingletons1
import app.home.Screen
import app.sections.SectionContent
import app.ui.components.SettingsItem
import app.account.ColorMode
import app.account.ColorSwatchRow
import app.ui.settings.ComposableSingletons2
import app.ui.settings.SettingsLambdas
import com.bumptech.glide.c_2
import v4.Channel

/**
 * Several composable content blocks sharing one class; [kind] picks the block and
 * [state] holds the value that block reads and updates.
 */
class ScreenContent(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    /**
     * Any kind outside 0 to 7, negatives included, falls through to the settings item. Passing the
     * wrong scope or state value for the chosen kind fails at that block's cast.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Padding is applied both before and after the clip and background. The outer 16
                // dp therefore lies outside the rounded surface, and the inner 16 dp keeps the
                // text away from its edge.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(stringResource(2131952201))
                    Text(stringResource(2131952202))
                    // The third line uses the theme's error color to set it apart from the two
                    // lines above it.
                    Text(stringResource(2131952205), color = MaterialTheme.colorScheme.error)
                    // An empty name is used when the state is null or holds no details, so the
                    // formatted string still renders. A non-null value of another type fails the
                    // cast.
                    val name = (state.value as InfoState?)?.details?.name ?: ""
                    // The formatted line is dimmed by drawing the current content color at 60
                    // percent alpha.
                    Text(
                        stringResource(2131952203, name),
                        color = LocalContentColor.current.copy(alpha = 0.6f),
                    )
                }
            }
            1 -> {
                // Kind 1 expects the state to hold a Channel, and a null value fails this non-null
                // cast.
                ChannelInfo(state.value as Channel)
            }
            2 -> {
                // The call passes a toggle callback, the tertiary container colors, and the shared
                // icon and label lambdas to h.
                c_2.h(
                    remember(state) {
                        {
                            // This flips the Boolean held in state, so false becomes true. The
                            // callback is remembered with state as its key, so it is rebuilt only
                            // when a different state object arrives.
                            state.value = !(state.value as Boolean)
                        }
                    },
                    MaterialTheme.colorScheme.tertiaryContainer,
                    MaterialTheme.colorScheme.onTertiaryContainer,
                    CommonLambdas.icon,
                    CommonLambdas.label,
                )
            }
            // All three navigation items share one state. Each item is selected when the state
            // equals its screen, and a click stores that screen, so only the clicked item stays
            // selected.
            3 -> with(scope as RowScope) {
                NavigationBarItem(
                    selected = state.value == Screen.Home,
                    onClick = remember(state) { { state.value = Screen.Home } },
                    icon = ComposableSingletons1.homeIcon,
                    label = ComposableSingletons1.homeLabel,
                )
                NavigationBarItem(
                    selected = state.value == Screen.Mockups,
                    onClick = remember(state) { { state.value = Screen.Mockups } },
                    icon = ComposableSingletons1.mockupsIcon,
                    label = ComposableSingletons1.mockupsLabel,
                )
                NavigationBarItem(
                    selected = state.value == Screen.Sandboxes,
                    onClick = remember(state) { { state.value = Screen.Sandboxes } },
                    icon = ComposableSingletons1.sandboxesIcon,
                    label = ComposableSingletons1.sandboxesLabel,
                )
            }
            // Kind 4 sizes the panel from the enclosing constraints. With a max width of 400 dp,
            // the column is 340 dp wide, and its height is capped at 85 percent of the max height.
            4 -> with(scope as BoxWithConstraintsScope) {
                Column(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.large)
                        .background(MaterialTheme.colorScheme.surface, RectangleShape)
                        .padding(24.dp)
                        .width(maxWidth * 0.85f)
                        .heightIn(max = maxHeight * 0.85f),
                ) {
                    Row {
                        // The change callback is remembered with no key, so it keeps the state
                        // captured on first composition even if a different state is later
                        // supplied at this position.
                        Checkbox(
                            checked = state.value as Boolean,
                            onCheckedChange = remember { { checked: Boolean -> state.value = checked } },
                            modifier = Modifier.padding(16.dp),
                        )
                        Text(
                            "Push to talk",
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }
            }
            5 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This follows the same Boolean pattern as kind 4: checked reads the value,
                    // and a tap writes the new value back.
                    Checkbox(
                        checked = state.value as Boolean,
                        onCheckedChange = remember { { checked: Boolean -> state.value = checked } },
                    )
                    // An 8 dp gap separates the label from the checkbox. The label stays on one
                    // line and ends with an ellipsis when space runs out.
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "Embedded",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            6 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                // The outer buttons round only their outward side and the middle one is square, so
                // the three join into a single pill. The selected button is the one whose mode the
                // state equals.
                SegmentedButton(
                    selected = state.value == ColorMode.Sliders,
                    onClick = remember { { state.value = ColorMode.Sliders } },
                    shape = CircleShape.copy(topEnd = CornerSize(0), bottomEnd = CornerSize(0)),
                    label = ComposableSingletons2.slidersLabel,
                )
                SegmentedButton(
                    selected = state.value == ColorMode.Palette,
                    onClick = remember { { state.value = ColorMode.Palette } },
                    shape = RectangleShape,
                    label = ComposableSingletons2.paletteLabel,
                )
                SegmentedButton(
                    selected = state.value == ColorMode.Hex,
                    onClick = remember { { state.value = ColorMode.Hex } },
                    shape = CircleShape.copy(topStart = CornerSize(0), bottomStart = CornerSize(0)),
                    label = ComposableSingletons2.hexLabel,
                )
            }
            7 -> with(scope as BoxWithConstraintsScope) {
                // Rows hold at most 11 items with 8 dp gaps. The max width goes to the swatch
                // content as a raw dp number, together with the state cast to a Long-valued state.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 11,
                    content = ColorSwatchRow(maxWidth.value, state as MutableState<Long>) as @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit,
                )
            }
            else -> {
                // Every other kind builds a settings item from two SectionContent blocks over the
                // same state, using kinds 24 and 26. It adds the shared leading icon and passes
                // null and false for the remaining arguments.
                SettingsItem(
                    null,
                    SettingsLambdas.leadingIcon,
                    SectionContent(state, 24),
                    false,
                    null,
                    SectionContent(state, 26),
                )
            }
        }
    }
}
