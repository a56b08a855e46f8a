/*
 * Implements one (Any?) -> Any? callback used in four unrelated places. The constructor stores its
 * captures untyped, and each branch of invoke recasts them to what its kind needs, so a caller
 * must pair the right kind with captures in the right slots. The secondary constructor fixes kind
 * 2. Every call returns Unit, whatever the branch.
 */
package app.chat.composer

import android.graphics.RuntimeShader
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.g5_2
import androidx.compose.runtime.MutableState
import app.about.LibraryRowContent
import app.account.drawHueIndicator
import app.account.presetColors
import app.user.packFloats
import app.continuation.CustomEmojiItem
import app.continuation.EmojiItem
import app.continuation.EmojiRepository
import app.continuation.ListItem
import app.continuation.SkinTone
import app.indexed.IndexedItemLambda
import app.licenses.CatItemContent
import app.licenses.LicenseComparator
import app.licenses.LicenseMap
import app.licenses.NullResultLambda
import app.licenses.ScreenContent
import app.ui.applySkinTone
import t0.a
import t0.b

/**
 * Shared callback whose [kind] selects the behaviour: 0 fills the suggestion row,
 * 1 handles a picked emoji, 2 fills the licence list, anything else draws the colour bar.
 */
class ComposerLambda(
    private val capture1: Any?,
    private val stateDelegate: MutableState<*>,
    private val capture2: Any?,
    private val capture3: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Maps licenseMap to capture1, licenceSheetOpen to capture2 and licenseSheetTarget to
     * capture3, with librariesState as stateDelegate.
     */
    constructor(
        licenseMap: LicenseMap,
        librariesState: MutableState<*>,
        licenceSheetOpen: MutableState<*>,
        licenseSheetTarget: MutableState<*>,
    ) : this(licenseMap, librariesState, licenceSheetOpen, licenseSheetTarget, 2)

    /**
     * A capture of the wrong type fails here with a ClassCastException, not at construction.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = argument as E.k
                val suggestions = capture1 as k0.s_2<*>
                val onValueChange = capture2 as (String) -> Unit
                val value = capture3 as String
                val size = suggestions.size
                val key = SuggestionListLambda(suggestions, 1)
                val itemContent = SuggestionItemContent(suggestions, onValueChange, value, stateDelegate)
                // The count, the key builder and the row content all come from the same
                // suggestions list.
                E.k.q(scope, size, key, itemContent, 4)
            }
            1 -> {
                val item = argument as ListItem
                val view = capture1 as View
                val onEmojiSelected = capture2 as (String) -> Unit
                val emojiRepository = capture3 as EmojiRepository
                // Feedback fires for every picked item, even one that is neither emoji type and so
                // sends nothing.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                if (item is EmojiItem) {
                    // The skin tone is read from state on each pick, so a tone change applies to
                    // the next emoji chosen.
                    val skinTone = stateDelegate.value as SkinTone
                    onEmojiSelected(emojiRepository.applySkinTone(item, skinTone))
                } else if (item is CustomEmojiItem) {
                    // Custom emoji insert their shortcode in colons, e.g. shortcode party gives
                    // :party:.
                    onEmojiSelected(":" + item.emoji.shortcode + ":")
                }
            }
            2 -> {
                val scope = argument as E.k
                val licenseMap = capture1 as LicenseMap
                val licenceSheetOpen = capture2 as MutableState<*>
                val licenseSheetTarget = capture3 as MutableState<*>
                // Issued before the library rows, using librariesState as its state.
                E.k.p(scope, null, ScreenContent(stateDelegate as MutableState<Any?>, 0), 3)
                val comparator = LicenseComparator()
                // Sorts into a new list on each call and leaves the map's own libraries order as
                // it is.
                val list = licenseMap.libraries.sortedWith(comparator)
                val size = list.size
                val contentType = IndexedItemLambda(25, NullResultLambda.INSTANCE, list)
                val itemContent = LibraryRowContent(list, licenceSheetOpen, licenseSheetTarget, 1)
                val interval = E.h_2(null, contentType, itemContent)
                // Uses the sorted list's size, so the count matches the list the row content
                // indexes.
                scope.b.b(size, interval)
                // The "cat" entry is issued after the rows.
                E.k.p(scope, "cat", CatItemContent, 2)
            }
            else -> {
                val shader = capture1 as RuntimeShader?
                val drawScope = argument as v0.d_2
                val scheme = capture2 as ColorScheme
                val sliderState = capture3 as g5_2
                // RuntimeShader exists only from API 33, so older devices, or a null shader, skip
                // this layer and get only the gradient.
                if (Build.VERSION.SDK_INT >= 33 && shader != null) {
                    v0.d_2.N(drawScope, t0.r_2(shader), 0L, 0L, packFloats(999f, 999f), null, 246)
                }
                val presets = presetColors
                val colors = arrayOfNulls<t0.v_2>(2)
                // Both gradient stops take the current colour's a value and differ only in the
                // first argument, 0f then 1f.
                val startColor = t0.v_2.b(0f, (stateDelegate.value as t0.v_2).a)
                colors[0] = t0.v_2(startColor)
                val endColor = t0.v_2.b(1f, (stateDelegate.value as t0.v_2).a)
                colors[1] = t0.v_2(endColor)
                v0.d_2.N(
                    drawScope,
                    R6.g_2.d(listOf(*colors), s0.f_2.d(drawScope.c())),
                    0L,
                    0L,
                    packFloats(999f, 999f),
                    null,
                    246,
                )
                // Drawn last, so the indicator sits above the shader and gradient layers.
                drawHueIndicator(drawScope, scheme.surfaceContainerLow, sliderState)
            }
        }
        return Unit
    }
}
