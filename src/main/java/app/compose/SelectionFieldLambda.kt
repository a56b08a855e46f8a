/*
 * Shares one Function3 class between a text field's selection-change callback and a composable
 * menu item. Whichever constructor runs sets the variant and stores its arguments in the same five
 * slots. Variant 0 takes start, end and an already-mapped flag, maps and checks the range against
 * the text, updates the SelectionController, and sends a new EditValue to onValueChange, returning
 * whether it did. Variant 1 takes a MenuScope, a Composer and change flags, then renders a
 * labelled item through MenuItems.item.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.dispatch.BlockFactory
import app.field.SelectionController
import app.menu.MenuItems
import app.menu.MenuScope
import app.ranges.RangeFactory
import app.text.EditValue
import app.text.OffsetMap
import kotlin.jvm.internal.Lambda

/** Two three-argument lambdas sharing one class; [variant] selects the body. */
class SelectionFieldLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val anchor: Any?
    val registryHandle: Any?
    val buttonRegistry: Any?
    val enabled: Boolean
    val onClick: Any?

    /** Labelled menu item variant. */
    constructor(
        slot: BlockFactory,
        enabled: Boolean,
        registry: Modifier,
        scaffoldCallback: Function3<*, *, *, *>,
        slotContent: () -> Unit,
    ) : super(3) {
        variant = 1
        this@SelectionFieldLambda.anchor = slot
        this@SelectionFieldLambda.enabled = enabled
        this@SelectionFieldLambda.registryHandle = registry
        this@SelectionFieldLambda.buttonRegistry = scaffoldCallback
        this@SelectionFieldLambda.onClick = slotContent
    }

    /** Selection change variant. */
    constructor(
        offsetMapping: OffsetMap,
        enabled: Boolean,
        value: EditValue,
        controller: SelectionController,
        state: TextInputState,
    ) : super(3) {
        variant = 0
        this@SelectionFieldLambda.anchor = offsetMapping
        this@SelectionFieldLambda.enabled = enabled
        this@SelectionFieldLambda.registryHandle = value
        this@SelectionFieldLambda.buttonRegistry = controller
        this@SelectionFieldLambda.onClick = state
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        if (variant == 0) {
            var start = (first as Number).toInt()
            var end = (second as Number).toInt()
            val alreadyMapped = third as Boolean
            val mapping = anchor as OffsetMap
            // Both offsets go through mapOffset unless alreadyMapped is true.
            if (!alreadyMapped) {
                start = mapping.mapOffset(start)
            }
            if (!alreadyMapped) {
                end = mapping.mapOffset(end)
            }
            var changed = false
            if (enabled) {
                val value = registryHandle as EditValue
                // The selection packs its start into the high and its end into the low 32 bits.
                val selection = value.selection
                // An unchanged range does nothing and returns false. For example, start 3 and end
                // 7 against a selection packed as (3 shl 32) or 7 is unchanged.
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    val min = Math.min(start, end)
                    val controller = buttonRegistry as SelectionController
                    // The range must satisfy 0 <= min and max <= text length. With length 5, (2,
                    // 5) passes, while (2, 6) and (-1, 2) only hide the toolbar and clear the
                    // handle mode.
                    if (min >= 0) {
                        val max = Math.max(start, end)
                        val text = value.text
                        if (max <= text.text.length) {
                            // A non-empty range from unmapped offsets enters selection mode. A
                            // collapsed range, or one given as already mapped, hides the toolbar
                            // and clears the handle mode instead.
                            if (!alreadyMapped && start != end) {
                                controller.enterSelection(true)
                            } else {
                                controller.setToolbarVisible(false)
                                controller.setHandleMode(HandleMode.None)
                            }
                            val state = onClick as TextInputState
                            // The new value keeps the current text and passes null as its third
                            // argument.
                            val newValue = EditValue(text, RangeFactory.of(start, end), null)
                            state.onValueChange.invoke(newValue)
                            changed = true
                        } else {
                            controller.setToolbarVisible(false)
                            controller.setHandleMode(HandleMode.None)
                        }
                    } else {
                        controller.setToolbarVisible(false)
                        controller.setHandleMode(HandleMode.None)
                    }
                }
            }
            return changed
        }
        val scope = first as MenuScope
        val composer = second as Composer
        var changedFlags = (third as Number).toInt()
        // If neither bit of mask 6 is set, one is added from f(scope): 4 when it returns true, 2
        // otherwise.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if ((composer as ComposerImpl).f(scope)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((changedFlags and 0x13) == 18 && (composer as ComposerImpl).B()) {
            (composer as ComposerImpl).O()
        } else {
            // The label comes from the BlockFactory, and a blank label makes check throw
            // IllegalStateException.
            val label = (anchor as BlockFactory).invoke(composer, 0) as String
            check(!label.isBlank()) { "Label must not be blank" }
            // Only the scope bits are forwarded, moved into mask 0x380; for example, flag 4
            // becomes 0x100 and flag 2 becomes 0x80.
            MenuItems.item(
                label,
                enabled,
                scope,
                registryHandle as Modifier,
                buttonRegistry as Function3<*, *, *, *>,
                onClick as Function0<*>,
                composer,
                changedFlags shl 6 and 0x380,
            )
        }
        return Unit
    }
}
