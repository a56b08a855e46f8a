/*
 * Renders one of several composable blocks chosen by the integer kind, casting the captured value,
 * and for some kinds the invoke argument, to the type that block needs. Kinds 0 through 9 each
 * have their own branch, and any other value, negatives included, falls to the message description
 * branch. Kinds 0, 3 and 8 read the invoke argument as a BoxWithConstraintsScope, a String or a
 * g5_2, while the other branches ignore it. If kind and captured value do not match, the cast
 * throws ClassCastException during composition.
 */
package app.chat.composer

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.g5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.attachments.AttachmentItem
import app.config.ComposerDefaults
import app.menu.MenuEntry
import app.menu.MenuEntryIcon
import app.menu.menuEntryHeadline
import app.model.Attachment
import app.model.ImageInfo
import app.model.LabelInfo
import app.model.MessageInfo
import app.sections.Section
import app.settings.openAppSettings
import app.settings.settingsIcon
import app.settings.settingsLabel
import app.text.DescriptionText
import app.ui.SheetController
import app.ui.icons.addIcon
import app.ui.image.AsyncImage
import app.util.toDisplayUrl
import com.bumptech.glide.c_2
import io.sentry.config.a_2

// Composable content blocks, selected by [kind], each working on its [captured] value.
class ComposableLambda(@JvmField val captured: Any, @JvmField val kind: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Only the branch for the current kind is composed, so each instance always draws the same
        // block.
        when (kind) {
            0 -> {
                val scope = scope as BoxWithConstraintsScope
                val image = captured as ImageInfo
                // Nothing is drawn when the image has no url.
                image.url?.let {
                    val url = toDisplayUrl(it)
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .width((image.width?.toInt() ?: scope.constraints.maxWidth).dp)
                            .let { m ->
                                val w = image.width
                                val h = image.height
                                // The height comes from the ratio only when both dimensions are
                                // known; width 300 and height 200 give 1.5, so the image is laid
                                // out 300 wide and 200 high.
                                if (w != null && h != null) m.aspectRatio(w.toFloat() / h, false) else m
                            },
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
            1 -> {
                val label = captured as LabelInfo
                // The string resource is used only when the label has no text of its own.
                Text(label.text ?: stringResource(R.string.composer_template_option))
            }
            2 -> {
                val onClick = captured as () -> Unit
                // The clip comes before clickable, so the ripple and the touch area stay inside
                // the circle.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(CircleShape)
                        .clickable { onClick() }
                        .size(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(imageVector = addIcon(), contentDescription = stringResource(R.string.composer_add_attachments_title))
                }
            }
            3 -> {
                val value = scope as String
                // Here the invoke argument is the value, and the captured value is the colour
                // scheme.
                val destructive = value == "✅"
                // Mark is one and a half times the current font size.
                val size = with(LocalDensity.current) {
                    (LocalTextStyle.current.fontSize * 1.5).toDp()
                }
                val scheme = captured as ColorScheme
                Canvas(Modifier.size(size)) {
                    // Primary is used when the value equals that string; any other value gets
                    // outline.
                    drawCircle(if (destructive) scheme.primary else scheme.outline)
                }
            }
            4 -> {
                val controller = captured as SheetController
                // Dismissing from the panel closes the sheet held in the captured controller.
                ComposerPanel(ComposerDefaults.options(), { controller.dismiss() })
            }
            5 -> {
                val context = captured as Context
                c_2.h(
                    { openAppSettings(context) },
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onPrimary,
                    settingsIcon,
                    settingsLabel,
                )
            }
            6 -> {
                val entry = captured as MenuEntry
                ListItem(
                    headlineContent = menuEntryHeadline,
                    modifier = Modifier.clickable { entry.open() },
                    leadingContent = { MenuEntryIcon(entry) },
                )
            }
            7 -> {
                val attachment = captured as Attachment
                // The spacers on each side give the attachment 8dp of vertical room inside the
                // list.
                Spacer(modifier = Modifier.height(8.dp))
                // remember keeps one no-op callback across recompositions, so the item is not
                // handed a new lambda each time.
                val onRemove = remember { { _: String -> } }
                AttachmentItem(attachment, Modifier.padding(horizontal = 8.dp), true, onRemove)
                Spacer(modifier = Modifier.height(8.dp))
            }
            8 -> {
                val state = scope as g5_2
                val scheme = MaterialTheme.colorScheme
                val ticks = captured as List<*>
                // The tick list is cast without an element type; drawTicks receives it together
                // with the current scheme and the scope state.
                Canvas(Modifier.fillMaxWidth().height(16.dp)) {
                    drawTicks(ticks, scheme, state)
                }
            }
            9 -> {
                val section = captured as Section
                a_2.j(section.title, section.detail, MaterialTheme.colorScheme.surfaceContainerLow)
            }
            else -> {
                val value = captured as MessageInfo
                // A message without a description shows an empty string rather than skipping the
                // text.
                DescriptionText(value.description ?: "", null)
            }
        }
    }
}
