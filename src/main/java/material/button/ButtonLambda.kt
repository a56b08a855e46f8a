/*
 * Provides nine shared three-argument composable bodies, chosen by an integer index and each
 * called with a scope, a composer and a changed-flags integer. Every branch applies the same skip
 * test to the flags and the composer before doing any work. Eight branches look up one string
 * resource through Strings.getString and pass it to y6_2.b. Index 2 instead builds a row node
 * whose children are two literal strings. The companion fields fix which index each shared
 * instance uses.
 */
package material.button

import androidx.compose.material3.Q0_2
import androidx.compose.material3.y6_2

import font.FontWeight
import font.accent
import graphics.Color
import graphics.withAlpha
import layout.Arrangement
import layout.RowMeasurePolicy
import layout.RowScope
import layout.Rows
import modifier.Alignment
import modifier.ComposedModifiers
import modifier.EmptyModifier
import modifier.Modifier
import modifier.VerticalAlignment
import node.ComposeUiNodes
import node.NodeFactory
import node.NodeSetter
import resources.Strings
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalMap
import runtime.Updater
import runtime.end
import text.TextAlign
import textfield.TextFieldLabelScope
import units.TextUnits

/**
 * The index is fixed at construction and selects the branch. Any value outside 0 to 7 runs the
 * else branch, which the companion reaches with 8.
 */
class ButtonLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped, so each branch casts them and a wrong type fails with
     * ClassCastException. The return value is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Work is skipped only when the flags masked with 0x51 equal 16 and the composer
                // also reports skipping; otherwise the body runs.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Indexes 0 and 5 pass the same resource id, as do indexes 6 and 7, so each
                    // pair makes an identical call.
                    y6_2.b(Strings.getString(composer, 2131951948), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131952441), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            2 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a row node holding the label and the "(beta)" marker.
                    val alignment: VerticalAlignment = Alignment.CenterVertically
                    val emptyModifier = EmptyModifier.INSTANCE
                    val measurePolicy: RowMeasurePolicy =
                        Rows.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val modifier: Modifier = ComposedModifiers.materializeModifier(composer, emptyModifier)
                    val factory: NodeFactory = ComposeUiNodes.factory
                    // A node is created only while inserting; otherwise the node already at this
                    // position is reused. The setters that follow act on whichever is current, so
                    // they must come after this choice.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodes.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodes.setCompositionLocalMap)
                    val setKeyHash: NodeSetter = ComposeUiNodes.setCompositeKeyHash
                    // The key hash is written on insertion or when it differs from the remembered
                    // value, so an unchanged hash causes no write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, modifier, ComposeUiNodes.setModifier)
                    // Both texts pass TextAlign(3), so the label and the marker share one
                    // alignment value.
                    y6_2.b("Try new login experience", null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 130558)
                    // The marker color takes the value consumed from Q0_2.a with its alpha set to
                    // 0.5, and uses a 12 sp size and FontWeight.accent.
                    y6_2.b(
                        "(beta)",
                        null,
                        Color.withAlpha(0.5F, (composerImpl.consume(Q0_2.a) as Color).value),
                        TextUnits.sp(12),
                        null,
                        FontWeight.accent,
                        null,
                        0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130514
                    )
                    // Closes the node opened by startReusableNode. It must come after both
                    // children so they are emitted inside the row.
                    composerImpl.end(true)
                }
            }
            3 -> {
                // This branch casts to TextFieldLabelScope rather than RowScope, so it must be
                // invoked with that scope.
                p1 as TextFieldLabelScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131952217), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131951664), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            5 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131951948), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            6 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131952178), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            7 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131952178), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Index 8 and any other value not listed above land here.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(Strings.getString(composer, 2131951683), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }

    /**
     * Each field wraps one index from 0 to 8, covering every branch exactly once.
     */
    companion object {
        @JvmField
        val button: ButtonLambda = ButtonLambda(0)

        @JvmField
        val elevatedButton: ButtonLambda = ButtonLambda(1)

        @JvmField
        val betaLoginButton: ButtonLambda = ButtonLambda(2)

        @JvmField
        val secureTextField: ButtonLambda = ButtonLambda(3)

        @JvmField
        val textButton: ButtonLambda = ButtonLambda(4)

        @JvmField
        val primaryButton: ButtonLambda = ButtonLambda(5)

        @JvmField
        val secondaryButton: ButtonLambda = ButtonLambda(6)

        @JvmField
        val tertiaryButton: ButtonLambda = ButtonLambda(7)

        /**
         * The only field whose index reaches the else branch.
         */
        @JvmField
        val elevatedButtonDefault: ButtonLambda = ButtonLambda(8)
    }
}
