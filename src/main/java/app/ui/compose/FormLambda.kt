/*
 * Replayable (Composer, Int) function for two composables, IconTitleRow and
 * ColumnScope.ColourPickerSheet, chosen by kind. Both constructors store their arguments in the
 * same untyped fields, and invoke casts them back, so what each field means depends on which
 * constructor ran. The $changed passed to invoke is ignored in favour of the captured flags.
 */
package app.ui.compose

import app.account.ColourPickerSheet
import app.chat.composer.ColorSelectedListener
import app.profile.DefaultColorListener
import app.user.IconTitleRow
import lambda.ComposableLambda
import layout.ColumnScope
import runtime.Composer
import runtime.updateChangedFlags

class FormLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    val first: Any
    /**
     * Holds the changed flags for kind 0 but the current colour for kind 1.
     */
    val bits: Int
    val second: Function<*>
    val third: Function<*>
    val fourth: Function<*>
    /**
     * For kind 0 this is passed unchanged as the last IconTitleRow argument; for kind 1 it holds
     * the changed flags.
     */
    val bits2: Int

    // Kind 0: IconTitleRow(icon, title, content, w)
    constructor(
        icon: ComposableLambda,
        title: ComposableLambda,
        content: Function2<Composer, Int, Unit>,
        w: Function2<Composer, Int, Unit>,
        bits: Int,
        bits2: Int,
    ) {
        kind = 0
        this.first = icon
        this.second = title
        this.third = content
        this.fourth = w
        this.bits = bits
        this.bits2 = bits2
    }

    // Kind 1: scope.ColourPickerSheet(currentColour, onColourSelected, onUseDefaultColour, onDismiss)
    constructor(
        scope: ColumnScope,
        currentColour: Int,
        onColourSelected: ColorSelectedListener,
        onUseDefaultColour: DefaultColorListener,
        onDismiss: DefaultColorListener,
        bits: Int,
    ) {
        kind = 1
        this.first = scope
        this.bits = currentColour
        this.second = onColourSelected
        this.third = onUseDefaultColour
        this.fourth = onDismiss
        this.bits2 = bits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        // Only kind 0 is tested; any other value takes the colour picker path, which reads bits as
        // the colour and sends bits2 with bit 0 set through updateChangedFlags.
        when (kind) {
            0 ->
                IconTitleRow(
                    first as ComposableLambda,
                    second as ComposableLambda,
                    third as Function2<Composer, Int, Unit>,
                    fourth as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(bits or 1),
                    bits2,
                )
            else ->
                (first as ColumnScope).ColourPickerSheet(
                    bits,
                    second as ColorSelectedListener,
                    third as DefaultColorListener,
                    fourth as DefaultColorListener,
                    composer,
                    updateChangedFlags(bits2 or 1),
                )
        }
    }
}
