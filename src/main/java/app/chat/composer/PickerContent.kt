/*
 * Renders either one entry of a lazy suggestion list or one page of a color editor, chosen by the
 * kind fixed at construction, and is itself a two-argument composable function. Each public
 * constructor packs its own arguments into the same five generic fields, and invoke casts them
 * back according to kind, so a field means something different per kind. For suggestions the
 * caller passes the lazy item scope and an index into the shared list, and a click sends a built
 * string to the callback. For the color editor the caller passes a ColorMode whose ordinal picks
 * the slider, preview or hex page; the slider and hex pages write into the shared color state and
 * read components from the hsv state.
 */
package app.chat.composer

import android.graphics.RuntimeShader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.F0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.T
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ColorMode

// Kind 0 renders one suggestion chip of a lazy list; kind 1 renders one page of the color picker.
class PickerContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val colors: MutableState<*>,
    private val callback: Any?,
    private val extra: Any?,
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Color-editor form: trackColors is stored in the callback slot and the shader in the extra
     * slot, so invoke must read them from there for kind 1.
     */
    constructor(
        hsv: State<Triple<Float, Float, Float>>,
        colors: MutableState<*>,
        trackColors: List<*>,
        shader: RuntimeShader,
    ) : this(1, hsv, colors, trackColors, shader)

    /**
     * Suggestion form: the query is stored in the extra slot and state in the colors slot, which
     * kind 0 never reads.
     */
    constructor(
        items: SnapshotStateList<*>,
        callback: (String) -> Unit,
        query: String,
        state: MutableState<*>,
    ) : this(0, items, state, callback, query)

    /**
     * Arguments are untyped, so a caller that pairs the wrong argument types with the kind fails
     * with a ClassCastException at the casts below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // animateItem further down needs this scope as its receiver, which is why the lazy
                // item scope is passed in rather than only the index.
                val scope = p1 as LazyItemScope
                // The index is read against the live snapshot list, so it must still be in range
                // when this item composes, or the lookup throws.
                val i = (p2 as Number).toInt()
                val list = source as SnapshotStateList<*>
                val it = list[i]
                @Suppress("UNCHECKED_CAST")
                val callback = callback as (String) -> Unit
                val query = extra as String
                when (it) {
                    is ItemSuggestion -> {
                        // Keyed on callback, item and query so the click lambda is rebuilt
                        // whenever any of them changes and never captures a stale query. With
                        // query "@al", primaryType rendering as "user" and token "42", the
                        // callback receives "@user:42"; an empty query puts a space in place of
                        // the first character.
                        val onClick = remember(callback, it, query) {
                            { callback("${query.firstOrNull() ?: ' '}${it.primaryType}:${it.token}") }
                        }
                        // The last argument shows only the first character of the query, which is
                        // an empty string when the query is empty.
                        F0_2.c(
                            onClick,
                            { Text(text = it.toString()) },
                            with(scope) { Modifier.animateItem() },
                            false,
                            { Text(text = query.take(1)) },
                        )
                    }
                    is GroupSuggestion -> {
                        // Same prefix rule as above but without a type or token part, so with
                        // query "#x" and name "team" the callback receives "#team".
                        val onClick2 = remember(callback, it, query) {
                            { callback("${query.firstOrNull() ?: ' '}${it.name}") }
                        }
                        F0_2.c(
                            onClick2,
                            { Text(text = it.toString()) },
                            with(scope) { Modifier.animateItem() },
                            false,
                            { Text(text = query.take(1)) },
                        )
                    }
                    is SuggestionItem -> {
                        // Plain items hand their own text to the callback with no prefix from the
                        // query.
                        val onClick3 = remember(callback, it, query) {
                            { callback(it.toString()) }
                        }
                        F0_2.c(
                            onClick3,
                            { Text(text = it.toString()) },
                            with(scope) { Modifier.animateItem() },
                            false,
                            { Text(text = query.take(1)) },
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val mode = p2 as ColorMode
                @Suppress("UNCHECKED_CAST")
                val hsv = source as State<Triple<Float, Float, Float>>
                @Suppress("UNCHECKED_CAST")
                val color = colors as MutableState<Color>
                // Dispatches on ordinal position only, so reordering the ColorMode entries changes
                // which page each mode shows.
                when (mode.ordinal) {
                    0 -> {
                        val shader = extra as RuntimeShader
                        @Suppress("UNCHECKED_CAST")
                        val trackColors = callback as List<Color>
                        // Each slider writes a new Color into the shared state rather than into
                        // hsv; the slider positions and labels come from hsv, which this class
                        // only reads.
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Hue
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(text = stringResource(2131951754), style = MaterialTheme.typography.labelLarge)
                                // The hue label truncates toward zero, so 200.9 shows as 200.
                                Text(
                                    text = stringResource(2131951755, hsv.value.first.toInt()),
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                                    ),
                                )
                            }
                            // Hue changes keep the current saturation, value and alpha. The range
                            // stops at 359, and the thumb is drawn at full saturation and value so
                            // that it shows the pure hue.
                            Slider(
                                value = hsv.value.first,
                                onValueChange = {
                                    color.value = Color.hsv(it, hsv.value.second, hsv.value.third, color.value.alpha)
                                },
                                colors = SliderDefaults.colors().copy(
                                    thumbColor = Color.hsv(hsv.value.first, 1f, 1f)
                                ),
                                track = {
                                    Box(
                                        Modifier.fillMaxWidth().height(8.dp)
                                            .background(Brush.horizontalGradient(trackColors))
                                    )
                                },
                                valueRange = 0f..359f,
                            )
                            // Saturation
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(text = stringResource(2131951760), style = MaterialTheme.typography.labelLarge)
                                // Saturation is shown as a whole percentage by truncation, so
                                // 0.456 shows as 45.
                                Text(
                                    text = (hsv.value.second * 100).toInt().toString(),
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                                    ),
                                )
                            }
                            // The track runs from grey at zero saturation to full saturation, both
                            // at the current hue and value, so it previews exactly the colors this
                            // slider can reach.
                            Slider(
                                value = hsv.value.second,
                                onValueChange = {
                                    color.value = Color.hsv(hsv.value.first, it, hsv.value.third, color.value.alpha)
                                },
                                colors = SliderDefaults.colors().copy(
                                    thumbColor = Color.hsv(hsv.value.first, hsv.value.second, 1f)
                                ),
                                track = {
                                    Box(
                                        Modifier.fillMaxWidth().height(8.dp).background(
                                            Brush.horizontalGradient(
                                                listOf(
                                                    Color.hsv(hsv.value.first, 0f, hsv.value.third),
                                                    Color.hsv(hsv.value.first, 1f, hsv.value.third),
                                                )
                                            )
                                        )
                                    )
                                },
                                valueRange = 0f..1f,
                            )
                            // Value
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(text = stringResource(2131951762), style = MaterialTheme.typography.labelLarge)
                                Text(
                                    text = (hsv.value.third * 100).toInt().toString(),
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                                    ),
                                )
                            }
                            // The track runs from black to the current hue and saturation at full
                            // value.
                            Slider(
                                value = hsv.value.third,
                                onValueChange = {
                                    color.value = Color.hsv(hsv.value.first, hsv.value.second, it, color.value.alpha)
                                },
                                colors = SliderDefaults.colors().copy(
                                    thumbColor = Color.hsv(hsv.value.first, hsv.value.second, hsv.value.third)
                                ),
                                track = {
                                    Box(
                                        Modifier.fillMaxWidth().height(8.dp).background(
                                            Brush.horizontalGradient(
                                                listOf(
                                                    Color.Black,
                                                    Color.hsv(hsv.value.first, hsv.value.second, 1f),
                                                )
                                            )
                                        )
                                    )
                                },
                                valueRange = 0f..1f,
                            )
                            // Alpha
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(text = stringResource(2131951746), style = MaterialTheme.typography.labelLarge)
                                Text(
                                    text = (color.value.alpha * 100).toInt().toString(),
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                                    ),
                                )
                            }
                            // Only alpha changes here; copy keeps the red, green and blue
                            // channels. The thumb shows the color including its alpha.
                            Slider(
                                value = color.value.alpha,
                                onValueChange = { color.value = color.value.copy(alpha = it) },
                                colors = SliderDefaults.colors().copy(thumbColor = color.value),
                                track = {
                                    // Shader draws the transparency backdrop under the alpha gradient
                                    Box(
                                        Modifier.fillMaxWidth().height(8.dp)
                                            .background(ShaderBrush(shader))
                                            .background(
                                                Brush.horizontalGradient(
                                                    listOf(Color.Transparent, color.value.copy(alpha = 1f))
                                                )
                                            )
                                    )
                                },
                                valueRange = 0f..1f,
                            )
                        }
                    }
                    1 -> {
                        Box {
                            // A fixed 48dp strip filled with the current color, alpha included.
                            Box(Modifier.fillMaxWidth().height(48.dp).background(color.value))
                        }
                    }
                    2 -> {
                        val currentColor = color.value
                        // Keyed on the current color, so any color change, whether from a slider
                        // or from the OK button, replaces whatever was typed. Typed text survives
                        // recomposition only while the color stays the same.
                        val hexState = remember(currentColor) {
                            val argb = color.value
                            // Always writes eight digits in alpha, red, green, blue order, each
                            // channel scaled to 0..255 by truncation; alpha 1, red 1, green 0.5,
                            // blue 0 gives "#FFFF7F00".
                            mutableStateOf(
                                String.format(
                                    "#%02X%02X%02X%02X",
                                    (argb.alpha * 255).toInt(),
                                    (argb.red * 255).toInt(),
                                    (argb.green * 255).toInt(),
                                    (argb.blue * 255).toInt(),
                                )
                            )
                        }
                        // Tracks whether the hex field holds focus; it gates the back handler
                        // below.
                        val manualHex = remember { mutableStateOf(false) }
                        // Clearing focus fires the field's focus callback, which sets the flag to
                        // false and so turns the back handler off again.
                        val focusManager = LocalFocusManager.current
                        // Back press while editing only drops focus from the hex field
                        BackHandler(manualHex.value) { focusManager.clearFocus() }
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            J3_2.a(
                                value = hexState.value,
                                onValueChange = { hexState.value = it },
                                modifier = Modifier.fillMaxWidth()
                                    .onFocusChanged { manualHex.value = it.isFocused },
                                label = { Text(text = "Hex") },
                            )
                            // Accepts #RRGGBB or #AARRGGBB
                            val hexStr = hexState.value
                            // Length 7 or 9 counts the leading '#', giving 6 or 8 hex digits; any
                            // other character or length disables the button. For example "#FF0000"
                            // and "#80FF0000" pass, while "FF0000" and "#FFF" do not.
                            val isValid = (hexStr.length == 9 || hexStr.length == 7) &&
                                hexStr[0] == '#' &&
                                hexStr.substring(1).all { c ->
                                    c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
                                }
                            // Parses the text current at click time; the enabled flag keeps
                            // malformed text from reaching parseColor. A successful parse changes
                            // the color, which also re-keys and rewrites the hex text.
                            T.n(
                                onClick = { color.value = Color(android.graphics.Color.parseColor(hexState.value)) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = isValid,
                            ) {
                                Text(text = stringResource(android.R.string.ok))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
