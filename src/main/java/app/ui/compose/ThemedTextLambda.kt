/*
 * Kind 1 opens a layout node with a clipped modifier and gets a `ViewerState` from `d_2.T`, using
 * its saver and a remembered `ViewerStateFactory`. It writes the current spec and layout direction
 * into that state. While the state is active, it remembers an `EffectLauncher` keyed on size,
 * alignment, scale, transform and the pending flag. It then remembers a `ViewerContentState` and
 * hands it with [text] to `ViewerContent.Viewer` inside the node. Any other kind only passes
 * [text] to `y6_2.b`.
 */
package app.ui.compose

import androidx.compose.material3.y6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import app.ui.composer.EffectLauncher
import app.ui.composer.MessageInputUtils
import app.ui.viewer.ViewerContentState
import app.ui.viewer.ViewerSpec
import app.ui.viewer.ViewerState
import app.ui.viewer.ViewerStateEffect
import app.ui.viewer.ViewerStateFactory
import app.ui.viewercontent.ViewerContent
import kotlinx.coroutines.CoroutineScope
import layout.ScaffoldSurface

/**
 * Composable content for [text]. Kind 1 places a viewer for [text] in a clipped, full-size Box;
 * every other kind shows [text] as plain Text.
 */
class ThemedTextLambda(
    val text: String,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // With changed = 2 and a skipping composer the previous output stays; changed = 3
                // recomposes.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clipped = Modifier.clip(RectangleShape)
                    val fill = androidx.compose.foundation.layout.c_2.c
                    // The same `fill` value is also the modifier passed to `Viewer` at the end.
                    val boxModifier = clipped.then(fill)
                    val measurePolicy = ScaffoldSurface.boxPolicy(Alignment.TopStart, false)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // A node is created only when inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    MessageInputUtils.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    MessageInputUtils.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is pushed only on insertion or when it differs from the remembered
                    // one.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        kotlin.text.g_2.v(hash, composer, hash, setHash)
                    }
                    MessageInputUtils.set(composer, materialized, ComposeUiNode.SetModifier)
                    // This spec is written into `specState` on every pass that gets past the skip
                    // check.
                    var spec = ViewerSpec(10.0F, 2)
                    composer.startReplaceableGroup(877571028)
                    val defaultFlag = true
                    if ((2 and 1) != 0) {
                        spec = ViewerSpec(0.0F, 3)
                    }
                    composer.startReplaceableGroup(1516802362)
                    val inputs = arrayOf<Any?>()
                    val saver = ViewerState.SAVER
                    val initialKey: Any? = true
                    composer.startReplaceableGroup(1157296644)
                    // The key is the constant true, so after insertion it reports no change. The
                    // factory is then rebuilt only when the slot holds `Composer.Empty`.
                    val keyChanged = composer.changed(initialKey)
                    var stateFactory = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (keyChanged || stateFactory === empty) {
                        stateFactory = ViewerStateFactory(true)
                        composer.updateRememberedValue(stateFactory)
                    }
                    composer.endReplaceableGroup()
                    val viewerState = com.bumptech.glide.d_2.T(inputs, saver, stateFactory as () -> Any?, composer, 72, 4) as ViewerState
                    // Assigned on each pass, so the state holds the latest spec even when it was
                    // restored.
                    viewerState.specState.value = spec
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    // Read from `LocalLayoutDirection` each pass, so a direction change reaches
                    // the state on the next recomposition.
                    viewerState.layoutDirection = layoutDirection
                    composer.endReplaceableGroup()
                    // The effect slots below are used only while the state is active.
                    if (viewerState.isActive()) {
                        val size = viewerState.contentSize()
                        val keys = arrayOf<Any?>(
                            size, viewerState.alignmentState.value, viewerState.scaleState.value, viewerState.transform(),
                            if (viewerState.pendingValue() != null) false else defaultFlag
                        )
                        composer.startReplaceableGroup(1157296644)
                        // A new `ViewerStateEffect` is made only when the `viewerState` instance
                        // changes or the slot is empty.
                        val stateChanged = composer.changed(viewerState)
                        var effect = composer.rememberedValue()
                        if (stateChanged || effect === empty) {
                            effect = ViewerStateEffect(viewerState, null)
                            composer.updateRememberedValue(effect)
                        }
                        composer.endReplaceableGroup()
                        val block = effect as suspend CoroutineScope.() -> Unit
                        val context = composer.applyCoroutineContext
                        val keysCopy = keys.copyOf(5)
                        var anyChanged = false
                        // Kotlin's `or` on Boolean does not short-circuit, so `changed` runs for
                        // all five keys and each key's slot stays in step even after one reports a
                        // change.
                        for (key in keysCopy) {
                            anyChanged = anyChanged or composer.changed(key)
                        }
                        val current = composer.rememberedValue()
                        // A new `EffectLauncher` with the composer's coroutine context and the
                        // effect block replaces the stored value only when a key changed or the
                        // slot is empty.
                        if (anyChanged || current === empty) {
                            composer.updateRememberedValue(EffectLauncher(context, block))
                        }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-447278043)
                    composer.startReplaceableGroup(1157296644)
                    // The content state is keyed on the `viewerState` instance and reused while it
                    // is the same object.
                    val contentStateChanged = composer.changed(viewerState)
                    var contentStateValue = composer.rememberedValue()
                    if (contentStateChanged || contentStateValue === Composer.Empty) {
                        contentStateValue = ViewerContentState(viewerState)
                        composer.updateRememberedValue(contentStateValue)
                    }
                    composer.endReplaceableGroup()
                    val contentState = contentStateValue as ViewerContentState
                    composer.endReplaceableGroup()
                    // Called before `endNode`, so whatever `Viewer` emits becomes a child of this
                    // node.
                    ViewerContent.Viewer(text, fill, contentState, 0.0F, null, null, null, null, null, false, composer, 432, 0)
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    // Same skip rule as kind 1: only a changed value whose masked bits equal 2, on
                    // a skipping composer, keeps the prior text.
                    composer.skipToGroupEnd()
                } else {
                    y6_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070
                    )
                }
            }
        }
    }
}
