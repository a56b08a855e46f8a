/*
 * Turns one mutable state into a callback whose behaviour is chosen by the kind number. Most kinds
 * cast the argument to a string, boolean, float or text layout, store it in the state and return
 * Unit; an argument of the wrong type fails with a ClassCastException. Any kind outside 0 to 27 is
 * handled as a boolean setter. Kind 6 instead reads the state as a query and returns whether a
 * channel's name contains it, and kind 24 passes the color held in the state to C0 on the draw
 * scope. Kind 25 adjusts that color from a slider position, kind 26 stores a focus flag and kind
 * 27 stores text that starts with '#'.
 */
package app.ui

import U0.TextLayoutResult
import a0.MutableState
import b4.AppState
import focus.FocusState
import t0.Color2
import v0.DrawScope
import v4.Channel
import v4.ChannelInfo
import app.account.presetColors
import app.account.writeColor
import t0.withSliderValue
import v0.C0

class SetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val text = p1 as String; state.value = text; return Unit }
            1 -> { val layout = p1 as TextLayoutResult; state.value = layout; return Unit }
            2 -> { val text = p1 as String; state.value = text; return Unit }
            3 -> { val text = p1 as String; state.value = text; return Unit }
            4 -> { val position = p1 as Float; state.value = position; return Unit }
            5 -> { val text = p1 as String; state.value = text; return Unit }
            6 -> {
                val channel = p1 as Channel
                var matches = false
                // Channels without a name fall back to the first recipient that is not the current user
                val name: String? = channel.name ?: run {
                    val infos = AppState.channelInfos
                    // With no id other than selfId, or a null recipients list, name stays null.
                    val recipient = channel.recipients?.firstOrNull { it != AppState.selfId }
                    infos[recipient]?.let { ChannelInfo.displayName(it) }
                }
                // The check is case-sensitive, an empty query matches every channel that has a
                // name, and a channel with no resolvable name never matches.
                if (name != null && name.contains(state.value as String)) {
                    matches = true
                }
                return matches as Boolean
            }
            7 -> { val layout = p1 as TextLayoutResult; state.value = layout; return Unit }
            8 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            9 -> { val text = p1 as String; state.value = text; return Unit }
            10 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            11 -> { val text = p1 as String; state.value = text; return Unit }
            12 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            13 -> { val text = p1 as String; state.value = text; return Unit }
            14 -> { val text = p1 as String; state.value = text; return Unit }
            15 -> { val text = p1 as String; state.value = text; return Unit }
            16 -> { val text = p1 as String; state.value = text; return Unit }
            17 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            18 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            19 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            20 -> { val flag = p1 as Boolean; state.value = flag; return Unit }
            21 -> { val text = p1 as String; state.value = text; return Unit }
            22 -> { val text = p1 as String; state.value = text; return Unit }
            23 -> { val text = p1 as String; state.value = text; return Unit }
            24 -> { val scope = p1 as DrawScope; val color = (state.value as Color2).value; scope.C0(color); return Unit }
            25 -> {
                val position = p1 as Float
                val current = (state.value as Color2).value
                // The new color combines the slider position with the current color, and
                // writeColor stores it back into the same state instead of assigning state.value
                // here.
                val adjusted = Color2.withSliderValue(position, current)
                val target = state
                presetColors
                writeColor(adjusted, target)
                return Unit
            }
            26 -> { val focus = p1 as FocusState; state.value = focus.isFocused; return Unit }
            27 -> {
                val text = p1 as String
                // Examples: "ff0000" becomes "#ff0000", "#abc" stays as it is, and an empty string
                // becomes "#".
                val hex = if (text.isNotEmpty() && text[0] == '#') {
                    text
                } else {
                    "#$text"
                }
                state.value = hex
                return Unit
            }
            else -> { val flag = p1 as Boolean; state.value = flag; return Unit }
        }
    }
}
