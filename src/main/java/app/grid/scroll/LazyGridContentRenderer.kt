/*
 * Bundles eleven bodies behind one Function2, so a single object serves wherever a two-argument
 * lambda is expected; the three untyped slots carry each body's captured values and kind picks the
 * body. Kind 0 is the per-frame callback that AnimateScrollRunner hands to ScrollAnimator, and it
 * turns each value into an OffsetScrollRunner launched on the captured scope. Kind 1 draws a
 * painter and kind 2 computes staggered-grid cell sizes and offsets. Kinds 3 to 10 are composable
 * bodies that take a Composer and a changed-flags int. The ones that emit a layout node all follow
 * the same start-node, set-fields, run-content, end-group sequence.
 */
package app.grid.scroll

import androidx.compose.material3.b3_2
import androidx.compose.material3.d6_2
import androidx.compose.material3.e6_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.p4_2
import androidx.compose.material3.v4_2
import androidx.compose.ui.platform.AndroidComposeView
import animation.GridScroller
import animation.MotionSpec
import basics.MagnifierSupport
import basics.ScrollState
import common.CallbackLambda
import common.ContentLambda
import common.ItemLambda
import composable.ComposableLambda
import composable.ComposableLambdas
import containers.Containers
import content.ContentItem
import content.ContentLayouts
import coroutines.CoroutineScopeHolder
import coroutines.Launcher
import drawing.DrawScope
import effects.ScopeHolders
import geometry.Size
import imaging.ImageState
import kotlin.coroutines.EmptyCoroutineContext
import layout.ListMeasurePolicy
import layout.MeasurePolicy
import layout.MultiContents
import layout.MultiMeasurePolicy
import layouts.Arrangement
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.ColumnScopeInstance
import layouts.IntrinsicSize
import layouts.PaddingValues
import layouts.RowScopeInstance
import lazygrid.GridSlots
import app.lambdas.NavBackStackEntry
import node.NodeFields
import painting.Painter
import platform.AndroidLocals
import platform.CompositionOwner
import platform.InspectorInfo
import pointer.PointerInputs
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.EffectScopes
import runtime.ScopeCanceller
import runtime.Updaters
import scrolling.Scrolls
import selection.SelectionAction
import selection.SelectionCallback
import selection.SelectionGestureHandler
import selection.SelectionManager
import selection.TapGestureHandler
import staggered.StaggeredCells
import tokens.MotionTokens
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.LayoutDirection

/**
 * Several two-argument bodies in one class; [kind] selects the one that [invoke] runs.
 */
class LazyGridContentRenderer(
    val slotA: Any?,
    val slotB: Any?,
    val slotC: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind at 10, which matches no numbered branch, so instances built through this
     * constructor always run the else body that lays out a ContentItem.
     */
    constructor(
        item: ContentItem,
        modifier: Modifier,
        function: Function1<*, *>
    ) : this(item, modifier, function, 10)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the value rememberedValue returns for a slot that was never written. Branches
        // compare against it by identity, so each remembered object is built only on first
        // composition.
        val empty = ComposerDefaults.empty
        // Starts as the empty modifier chain. Only kind 4 may replace it, with a magnifier
        // modifier; the other branches use it as the base to chain onto.
        var modifier: Modifier = ModifierCompanion.instance
        return when (kind) {
            0 -> {
                // p1 must be a Number and p2 is ignored. Each call launches a new coroutine
                // instead of scrolling inline, so this body returns at once.
                val floatValue = (p1 as Number).toFloat()
                val item = slotC as NavBackStackEntry
                val scroller = slotB as GridScroller
                val runner = OffsetScrollRunner(floatValue, scroller, item)
                Launcher.launch(slotA as CoroutineScopeHolder) { with(runner) { run() } }
                Unit
            }
            1 -> {
                val drawScope = p1 as DrawScope
                // The size arrives as a packed Long and is rebuilt into a Size. It goes to the
                // five-argument draw function in slotA together with the painter in slotB and the
                // alpha and color filter read from the ImageState at this call, so each draw sees
                // the state's current values.
                val canvasSize = (p2 as Size).packedValue
                val size = Size(canvasSize)
                val state = slotC as ImageState
                val alpha = state.alpha
                val colorFilter = state.colorFilter
                (slotA as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(
                    drawScope,
                    slotB as Painter,
                    size,
                    alpha,
                    colorFilter
                )
                Unit
            }
            2 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // A max width of Int.MAX_VALUE means the parent left width unbounded, and that
                // width cannot be split into cells, so measuring fails at once with this message.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // In this body, padding and the arrangement are always resolved with Ltr.
                val layoutDirection = LayoutDirection.Ltr
                val padding = slotA as PaddingValues
                val startPadding = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection) + startPadding
                // The two horizontal paddings are summed first and rounded to pixels once. For
                // example, maxWidth 1080 with paddings summing to 16.4 dp at density 2 gives 1080
                // - roundToPx(32.8 px) = 1080 - 33 = 1047.
                val availableWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = slotC as Arrangement
                // Spacing is rounded to whole pixels before cellSizes receives it, so the cell
                // sizes are computed against an integer gap.
                val spacing = density.roundToPx(arrangement.spacing())
                val sizes = (slotB as StaggeredCells).cellSizes(density, availableWidth, spacing)
                // There is one position per cell size. arrange fills the array in place, and the
                // filled array is returned with the sizes in GridSlots.
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, availableWidth, sizes, layoutDirection, positions)
                GridSlots(6, positions, sizes)
            }
            3 -> {
                val composer = p1 as Composer
                // Nothing changed and the composer may skip: jump to the end of the group.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val view = slotA as AndroidComposeView
                    val content = slotC as ComposableLambda
                    AndroidLocals.provide(view, slotB as CompositionOwner, content, composer, 0)
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                // Same skip test as in kind 3. Every composable branch below repeats it before
                // reading slots or emitting anything, so a skipped call touches no remembered
                // values.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val manager = slotB as SelectionManager
                    val callback = SelectionCallback(manager, 3)
                    // The chain is built from the inside out. Gesture input comes first, only if
                    // manager.gesturesEnabled(), then SelectionAction 4, the manager's
                    // focusRequester, SelectionAction 5, and finally the outer call with true and
                    // null. With gestures disabled, the base modifier is the innermost value.
                    val focusedModifier = androidx.compose.foundation.e_2.a(
                        androidx.compose.ui.focus.a_2.b(
                            androidx.compose.ui.focus.a_2.a(
                                androidx.compose.ui.layout.a_2.d(
                                    if (manager.gesturesEnabled()) {
                                        PointerInputs.pointerInput(modifier, Unit, SelectionGestureHandler(manager, callback, null))
                                    } else {
                                        modifier
                                    },
                                    SelectionAction(manager, 4)
                                ),
                                manager.focusRequester
                            ),
                            SelectionAction(manager, 5)
                        ),
                        true,
                        null
                    )
                    val keyAction = SelectionAction(manager, 6)
                    // Adds a tap handler that runs SelectionAction 6, keyed by a constant, around
                    // focusedModifier, and then wraps it with SelectionAction 7. A constant
                    // pointerInput key never changes between compositions, so the key alone never
                    // restarts the handler.
                    val inputModifier = androidx.compose.ui.input.key.a_2.a(
                        PointerInputs.pointerInput(focusedModifier, 8675309, TapGestureHandler(keyAction, null)),
                        SelectionAction(manager, 7)
                    )
                    // The magnifier is added only when all four hold: a layout exists, the manager
                    // has focus, the selection is non-null with start different from end, and
                    // MagnifierSupport reports support. A collapsed selection with start 5 and end
                    // 5 gives hasRange false and no magnifier.
                    if (manager.currentLayout() != null && manager.hasFocus()) {
                        val selection = manager.selection()
                        val hasRange = if (selection != null) selection.start != selection.end else false
                        if (hasRange && MagnifierSupport.isSupported()) {
                            val magnifier = CallbackLambda(manager, 7)
                            modifier = ComposedModifiers.composed(modifier, InspectorInfo.none, magnifier)
                        }
                    }
                    // Final chain order: slotA's modifier, then the input chain, then the
                    // magnifier modifier or the empty modifier.
                    val combinedModifier = inputModifier.then(modifier)
                    val outerModifier = (slotA as Modifier).then(combinedModifier)
                    val content = slotC as ComposableLambda
                    // The child content wraps slotC and the manager in ContentLambda kind 12. It
                    // passes through ComposableLambdas.remember with a fixed key before
                    // Containers.layout places it inside outerModifier.
                    Containers.layout(
                        outerModifier,
                        ComposableLambdas.remember(1375295262, ContentLambda(12, content, manager), composer),
                        composer,
                        48
                    )
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val d = n2_2.d
                    // slotA's modifier goes through a_2.m with 0f and n2_2.d, then a_2.q with
                    // IntrinsicSize.Max, and the scroll bound to slotB's ScrollState is applied
                    // last.
                    val columnModifier = Scrolls.scroll(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.m(slotA as Modifier, 0f, d, 1),
                            IntrinsicSize.Max
                        ),
                        slotB as ScrollState
                    )
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val factory = NodeFields.factory
                    // Node emission order: startReusableNode opens the node group, createNode on
                    // first composition or useNode afterwards supplies the current node, the
                    // Updaters.set calls write that node's fields, the content runs, and
                    // endGroup(true) closes the group. Leaving out endGroup would leave the
                    // composer's groups unbalanced.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composer, policy, NodeFields.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeFields.setLocalMap)
                    val setKeyHash = NodeFields.setKeyHash
                    // The key-hash field is written only when the node is new or the stored value
                    // differs from the current compound key hash. A reused node whose stored hash
                    // still matches skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeFields.setModifier)
                    (slotC as ComposableLambda).invoke(ColumnScopeInstance.instance, composer, 6)
                    composerImpl.endGroup(true)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The row child takes weight 1f with fill true. The first and third padding
                    // arguments become n2_2.c only when the lambda in slotA or slotB,
                    // respectively, is non-null. With slotA set and slotB null, only the first
                    // gets n2_2.c and the other stays 0f.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        RowScopeInstance.instance.weight(modifier, 1f, true),
                        if ((slotA as Function2<*, *, *>?) != null) n2_2.c else 0f,
                        0f,
                        if ((slotB as Function2<*, *, *>?) != null) n2_2.c else 0f,
                        0f,
                        10
                    )
                    // slotC's content is laid out with a top-start box policy and invoked with the
                    // composer and flags 0.
                    val policy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = NodeFields.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composer, policy, NodeFields.setMeasurePolicy)
                    Updaters.set(composer, localMap, NodeFields.setLocalMap)
                    val setKeyHash = NodeFields.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeFields.setModifier)
                    (slotC as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composerImpl.endGroup(true)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = slotB as ComposableLambda
                    val padding = slotC as PaddingValues
                    // Kind 7 only forwards slotA, the content in slotB and the padding in slotC to
                    // v4_2.c.
                    v4_2.c(slotA as Function2<*, *, *>, content, padding, composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Remembered values are read in a fixed order: scope holder, then state, then
                    // measure policy. The composer hands them out by position, so reordering these
                    // reads or skipping one on some compositions would pair stored values with the
                    // wrong reads.
                    val rememberedScope = composerImpl.rememberedValue()
                    val coroutineScope = (
                        if (rememberedScope === empty) {
                            // On first composition, a scope is created with an empty context,
                            // wrapped in a canceller and remembered. Later compositions reuse the
                            // stored canceller.
                            ScopeHolders.rememberCanceller(
                                EffectScopes.createScope(EmptyCoroutineContext, composerImpl),
                                composerImpl
                            )
                        } else {
                            rememberedScope
                        }
                        ) as ScopeCanceller
                    val scope = coroutineScope.coroutineScope
                    var rememberedState = composerImpl.rememberedValue()
                    if (rememberedState === empty) {
                        // The state is built once from the scope and slotC's MotionSpec. A
                        // different MotionSpec in a later composition does not rebuild it, because
                        // the slot no longer holds the sentinel.
                        val spec = slotC as MotionSpec
                        rememberedState = p4_2(scope, spec)
                        composerImpl.updateRememberedValue(rememberedState)
                    }
                    val state = rememberedState as p4_2
                    val boxModifier = androidx.compose.foundation.layout.a_2.g(modifier, IntrinsicSize.Min)
                    val second = slotB as ComposableLambda
                    // slotA and slotB are combined into one content, which is invoked inside the
                    // node after its fields are set.
                    val combined = MultiContents.combine(listOf<Function2<*, *, *>>(slotA as Function2<*, *, *>, second))
                    var rememberedPolicy = composerImpl.rememberedValue()
                    if (rememberedPolicy === empty) {
                        // The policy wraps the remembered state and is created once, so it keeps
                        // measuring with that same state object.
                        rememberedPolicy = ListMeasurePolicy(state)
                        composerImpl.updateRememberedValue(rememberedPolicy)
                    }
                    val policy = rememberedPolicy as MeasurePolicy
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, boxModifier)
                    val factory = NodeFields.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, policy, NodeFields.setMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeFields.setLocalMap)
                    val setKeyHash = NodeFields.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeFields.setModifier)
                    combined.invoke(composerImpl, 0)
                    composerImpl.endGroup(true)
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The spec is derived from DefaultSpatial on every composition, but only the
                    // first value reaches e6_2, because the state built from it is remembered.
                    val spec = b3_2.a(MotionTokens.DefaultSpatial, composer)
                    val composerImpl = composer as ComposerImpl
                    var rememberedState = composerImpl.rememberedValue()
                    if (rememberedState === empty) {
                        rememberedState = e6_2(spec)
                        composerImpl.updateRememberedValue(rememberedState)
                    }
                    val state = rememberedState as e6_2
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                    val function = slotC as Function3<*, *, *, *>
                    // The trailing content wraps slotC and the state under a fixed key. It comes
                    // third in the combined list, after slotA and slotB.
                    val trailing = ComposableLambdas.remember(1236693605, ContentLambda(22, function, state), composerImpl)
                    val list = listOf<Function2<*, *, *>>(slotA as ComposableLambda, slotB as Function2<*, *, *>, trailing)
                    var rememberedMeasure = composerImpl.rememberedValue()
                    if (rememberedMeasure === empty) {
                        // d6_2 is built from the same state and remembered, and it is then wrapped
                        // in a remembered ListMeasurePolicy. Each is created only when its slot
                        // holds the sentinel.
                        rememberedMeasure = d6_2(state)
                        composerImpl.updateRememberedValue(rememberedMeasure)
                    }
                    val multiPolicy = rememberedMeasure as MultiMeasurePolicy
                    val combined = MultiContents.combine(list)
                    var rememberedPolicy = composerImpl.rememberedValue()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = ListMeasurePolicy(multiPolicy)
                        composerImpl.updateRememberedValue(rememberedPolicy)
                    }
                    val policy = rememberedPolicy as MeasurePolicy
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composerImpl, rowModifier)
                    val factory = NodeFields.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, policy, NodeFields.setMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeFields.setLocalMap)
                    val setKeyHash = NodeFields.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeFields.setModifier)
                    combined.invoke(composerImpl, 0)
                    composerImpl.endGroup(true)
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached for kind 10 from the secondary constructor and for any other
                    // unmatched kind. slotA must be a ContentItem, slotB a Modifier and slotC a
                    // one-argument function, or these casts throw ClassCastException.
                    val lambda = slotC as Function1<*, *>
                    val item = slotA as ContentItem
                    val content = ComposableLambdas.remember(1156688164, ItemLambda(lambda, item), composer)
                    // slotC and the item are wrapped in an ItemLambda and remembered under a fixed
                    // key, then passed with slotB's modifier to ContentLayouts.item with flags
                    // 384.
                    ContentLayouts.item(item, slotB as Modifier, content, composer, 384)
                }
                Unit
            }
        }
    }
}
