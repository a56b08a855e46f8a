// The colour picker: its preset swatches, the setter that its swatches call, and the sheet (ColourPickerSheet, which
// FormLambda restarts) built from the picker's pages (PickerContent) and its swatch row; the appearance settings'
// entry opens it for each colour of the theme, whose choice becomes that colour's override.
package app.account

import android.graphics.RuntimeShader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.composer.ColorSelectedListener
import app.chat.composer.PickerContent
import app.ui.SetterLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.drawBehind
import app.licenses.ScreenContent
import app.profile.DefaultColorListener
import app.ui.compose.FormLambda
import chat.revolt.R
import kotlinx.coroutines.launch
import settings.ColourOverrides

/** The palette's swatches: ten hues and white, then the same hues dark and black. */
val presetColors: List<Color> =
    List(22) { if (it % 11 == 10) (if (it < 11) Color.White else Color.Black) else Color.hsv((it % 11) * 36f, 0.8f, if (it < 11) 1f else 0.55f) }

/** Puts the packed [color] into [state], which holds the picker's colour. */
@Suppress("UNCHECKED_CAST")
fun writeColor(color: Long, state: MutableState<*>) {
    (state as MutableState<Any?>).value = Color(color.toULong())
}

/** A colour by its hue (degrees), saturation and value. */
fun hsvColor(hue: Float, saturation: Float, value: Float) = Color.hsv(hue, saturation, value)

/** The picker bars' gradients. */
object HsvBrush {
    /** [colors] evenly from the left edge to the right of a bar whose centre is [center]. */
    fun horizontal(colors: List<Color>, center: Offset): Brush = Brush.linearGradient(colors, Offset(0f, center.y), Offset(center.x * 2, center.y))
}

/** A ring of [color] on a picker bar where [state]'s value lies in its range. */
@OptIn(ExperimentalMaterial3Api::class)
fun drawHueIndicator(scope: DrawScope, color: Color, state: SliderState) {
    val range = state.valueRange
    val x = scope.size.width * (state.value - range.start) / (range.endInclusive - range.start)
    scope.drawCircle(color, scope.size.height / 2, Offset(x, scope.size.height / 2), style = Stroke(scope.size.height / 6))
}

/** The alpha slider's backdrop; this host has no runtime shaders, so ShaderBrush draws it plain. */
private const val ALPHA_BACKDROP = "half4 main(float2 p) { return half4(0.8, 0.8, 0.8, 1); }"

/**
 * The colour picker sheet in compiled form: [currentColour] (ARGB) to start from; [onColourSelected] gets the chosen
 * ARGB colour, [onUseDefaultColour] drops the choice for the default, [onDismiss] closes it.
 */
@Suppress("UNCHECKED_CAST")
fun ColumnScope.ColourPickerSheet(
    currentColour: Int, onColourSelected: ColorSelectedListener, onUseDefaultColour: DefaultColorListener,
    onDismiss: DefaultColorListener, composer: Composer, changed: Int,
) {
    composer.startRestartGroup(-1318290716)
    val body: @Composable () -> Unit = { PickerBody(currentColour, onColourSelected, onUseDefaultColour, onDismiss) }
    (body as (Composer, Int) -> Unit)(composer, 0)
    composer.endRestartGroup()?.updateScope(FormLambda(this, currentColour, onColourSelected, onUseDefaultColour, onDismiss, changed))
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ColumnScope.PickerBody(currentColour: Int, onSelected: ColorSelectedListener, onDefault: () -> Unit, onDismiss: () -> Unit) {
    val colour = remember(currentColour) { mutableStateOf(Color(currentColour)) }
    val hsv = remember(colour) {
        derivedStateOf { FloatArray(3).also { android.graphics.Color.colorToHSV(colour.value.toArgb(), it) }.let { Triple(it[0], it[1], it[2]) } }
    }
    val mode = remember { mutableStateOf(ColorMode.Palette) }
    val shader = remember { RuntimeShader(ALPHA_BACKDROP) }
    val hueTrack = remember { List(7) { Color.hsv(it * 60f, 1f, 1f) } }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The chosen colour, drawn by SetterLambda's preview kind.
            Box(Modifier.size(32.dp).drawBehind { SetterLambda(colour as MutableState<Any?>, 24)(this) })
            (ComposableLambda.sheetTitle as (Any?, Composer, Int) -> Unit)(this@Column, currentComposer, 0)
        }
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { ScreenContent(mode as MutableState<Any?>, 6)(this) }
        PickerContent(hsv, colour, hueTrack, shader)(null, mode.value)
        if (mode.value == ColorMode.Palette) BoxWithConstraints { ScreenContent(colour as MutableState<Any?>, 7)(this) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss, content = ComposableLambda.secondTextButton as @Composable RowScope.() -> Unit)
            TextButton(onDefault, content = ComposableLambda.buttonWithIcon as @Composable RowScope.() -> Unit)
            Button({ onSelected(colour.value.toArgb()) }, content = ComposableLambda.checkCircleButton as @Composable RowScope.() -> Unit)
        }
    }
}

/** The theme's own colour of [slot], by the scheme's getter of that name. */
private fun androidx.compose.material3.ColorScheme.colourOf(slot: String): Color =
    Color((javaClass.methods.first { it.name.startsWith("get" + slot.replaceFirstChar(Char::uppercase) + "-") }.invoke(this) as Long).toULong())

/**
 * The appearance settings' entry: the theme's colours, each shown as it is and opening the colour picker; the chosen
 * colour becomes that colour's override, kept and applied at once, or "use default" drops it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColourOverridesEntry() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val open = remember { mutableStateOf(false) }
    val slot = remember { mutableStateOf<String?>(null) }
    ListItem(headlineContent = { Text(stringResource(R.string.colour_overrides)) }, modifier = Modifier.clickable { open.value = true })
    if (!open.value) return
    val scheme = MaterialTheme.colorScheme
    val close = { slot.value = null; open.value = false }
    ModalBottomSheet(onDismissRequest = close) {
        val chosen = slot.value
        if (chosen == null) {
            LazyColumn {
                items(ColourOverrides.slots) { name ->
                    ListItem(
                        headlineContent = { Text(name) },
                        trailingContent = { Box(Modifier.size(24.dp).background(scheme.colourOf(name))) },
                        modifier = Modifier.clickable { slot.value = name },
                    )
                }
            }
        } else {
            val pick = { colour: Int? -> scope.launch { ColourOverrides.set(context, chosen, colour) }; close() }
            ColourPickerSheet(
                ColourOverrides.get(chosen) ?: scheme.colourOf(chosen).toArgb(), { pick(it as Int) }, { pick(null) }, close,
                currentComposer, 0,
            )
        }
    }
}
