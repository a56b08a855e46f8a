/*
 * Renders the chat channel body for an age-gate outcome given as a nullable Boolean. false shows
 * the denial view with its two callbacks, null shows the waiting placeholder inside a box, and
 * true builds a column. That column holds a list box (message list, animated input row, optional
 * notice card) above a bottom bar with the deny-message field and, depending on the open panel and
 * showError, a picker or action panel. Every layout node is emitted by hand with startReusableNode
 * and endNode, so each start must be matched in the same branch. Callbacks created here send user
 * actions back to viewModel and heightState.
 */
package app.chat2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.S3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.chat.actions.ActionPanelView
import app.chat.callbacks.CardContent
import app.chat.callbacks.DispatchAction
import app.chat.composer.ContentLambda
import app.chat.composer.LambdaDispatcher
import app.chat.composer.OffsetLambda
import app.chat.effects.MessageEffects
import app.chat.list.ListContent
import app.motion.SlideOffset
import app.picker.PickerView
import app.selection.SelectCallback
import app.state.StateSetter
import app.ui.theme.MotionSpecs
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda object whose constructor fixes every value the content needs. The composer
 * calls invoke with the current unlocked value and a bitmask of change flags. It keeps no state of
 * its own; mutable state lives in the passed MutableState holders and in viewModel.
 */
class AgeGateContent(
    val dispatcher: LambdaDispatcher,
    val contentPadding: PaddingValues,
    val scope: CoroutineScope,
    val viewModel: ChannelViewModel,
    val listState: LazyListState,
    val titleState: State<Boolean>,
    val monthState: MutableState<*>,
    val dayState: MutableState<*>,
    val yearState: MutableState<*>,
    val selectedDateState: MutableState<*>,
    val inputField: State<*>,
    val context: Context,
    val denyMessage: String,
    val keyboardController: a0.i0_2,
    val onConfirm: Function2<*, *, *>,
    val isSubmitting: MutableState<Boolean>,
    val showError: State<Boolean>,
    val pageState: PickLauncher,
    val navController: CaptureLauncher,
    val fileLauncher: PickLauncher,
    val panelHeight: State<Int>,
    val spacing: Int,
    val heightState: MutableState<Boolean>,
    val paddingDp: Int,
) : Function3<Boolean?, Composer, Int, Unit> {
    override fun invoke(unlocked: Boolean?, composer: Composer, changed: Int) {
        // Skips only when the caller's flags mark the argument as stable and unchanged. For
        // example, changed = 16 and unlocked unchanged gives 16 or 2 = 18, and 18 and 0x5b = 18,
        // so it skips if the composer allows. changed = 0 gives 2, which never equals 18. changed
        // = 20 already carries bit 4, stays 20, and 20 and 0x5b = 16, so it recomposes.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(unlocked)) 4 else 2) else changed) and 0x5b) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // Sentinel compared by identity with rememberedValue() to spot a slot that has never
            // been written.
            val empty = Composer.Empty
            if (unlocked == false) {
                // Age gate denied
                composer.startReplaceGroup(-1283797321)
                // onDeny is built fresh on every composition, while onBack below is cached in the
                // slot table.
                val onDeny = LambdaDispatcher(25, scope, viewModel)
                composer.startReplaceGroup(-179952617)
                // onBack is rebuilt only when dispatcher differs from the last composition or no
                // value was stored yet. Otherwise the same instance is reused, so the callee sees
                // a stable callback.
                val dispatcherChanged = composer.changed(dispatcher)
                var onBack = composer.rememberedValue()
                if (dispatcherChanged || onBack === empty) {
                    onBack = DispatchAction(dispatcher, 20)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                // Both callbacks go to the denial content; the trailing 0 passes no change flags.
                io.sentry.config.a_2.f(onDeny, onBack as Function0<*>, composer, 0)
                composer.endReplaceGroup()
            } else {
                val topStart = Alignment.TopStart
                val modifier = Modifier
                // Each of the three outcomes opens a replace group with its own key, so switching
                // outcome discards the previous content instead of reusing its slots.
                if (unlocked == null) {
                    // Not decided yet: progress indicator in a full-size box
                    composer.startReplaceGroup(-1283430963)
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = D.s_2.e(topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(fillModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Node emission pattern used throughout: create the node when inserting,
                    // otherwise reuse the existing one. Then set the measure policy, composition
                    // locals, key hash and materialized modifier before emitting children and
                    // calling endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored hash differs,
                    // so an unchanged node is not rewritten on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        kotlin.text.g_2.v(boxHash, composer, boxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // The only child of this box gets modifier with 48.dp applied; 6 and 62 are
                    // its change and default flags.
                    S3.a(androidx.compose.foundation.layout.c_2.n(modifier, 48.dp), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if (unlocked == true) {
                    // Unlocked: message list, input bar and bottom panel
                    composer.startReplaceGroup(-1282101900)
                    // The outer column is padded with the contentPadding that AgeGateScreen
                    // received.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, contentPadding)
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = D.z_2.a(top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are kept in locals and reused by every nested node
                    // emitted below.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        kotlin.text.g_2.v(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // The list box gets modifier with 1.0f through D.C_2.c, and its policy aligns
                    // children to BottomCenter.
                    val weightedModifier = D.C_2.c(modifier, 1.0f)
                    val listBoxPolicy = D.s_2.e(Alignment.BottomCenter, false)
                    val listBoxHash = composer.compoundKeyHash
                    val listBoxLocals = composer.currentCompositionLocalMap
                    val listBoxModifier = composer.materializeModifier(weightedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(listBoxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listBoxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != listBoxHash) {
                        kotlin.text.g_2.v(listBoxHash, composer, listBoxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(listBoxModifier, setModifier)
                    // boxScope is used later to place the notice card at TopCenter inside this
                    // box.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val listPadding = androidx.compose.foundation.layout.a_2.c(16.dp, 32.dp, 5)
                    // The list content holds the date-related states, so they are read while the
                    // list composes, not in this scope.
                    val listContent = ListContent(viewModel, monthState, dayState, scope, yearState, selectedDateState, 1)
                    ha.k.l(null, listState, listPadding, true, null, null, null, false, listContent, composer, 3456, 241)
                    // The effect is keyed by the message list and the current channel id; the id
                    // is null when currentChannel() returns null.
                    MessageEffects.messagesEffect(viewModel.messages, viewModel.currentChannel()?.id, composer, 0)

                    // The input row is visible only while titleState holds false.
                    val visible = !titleState.value
                    val slideSpec = MotionSpecs.slideSpec
                    composer.startReplaceGroup(-1212091909)
                    // Remembered with no key, so the offset lambda is created on first composition
                    // and reused afterwards.
                    var enterOffset = composer.rememberedValue()
                    if (enterOffset === empty) {
                        enterOffset = OffsetLambda(6)
                        composer.updateRememberedValue(enterOffset)
                    }
                    val enterOffsetFn = enterOffset as Function1<*, *>
                    composer.endReplaceGroup()
                    // The enter transition combines a slide built from SlideOffset(8, …) and
                    // slideSpec with a fade built from fadeSpec, joined through .a.
                    val slideIn = u.I_2.i(SlideOffset(8, enterOffsetFn), slideSpec)
                    val fadeSpec = MotionSpecs.fadeSpec
                    val enterTransition = slideIn.a(u.I_2.c(fadeSpec, 2))
                    composer.startReplaceGroup(-1212083973)
                    // The exit transition uses its own remembered OffsetLambda, separate from the
                    // enter one, paired with SlideOffset(10, …).
                    var exitOffset = composer.rememberedValue()
                    if (exitOffset === empty) {
                        exitOffset = OffsetLambda(6)
                        composer.updateRememberedValue(exitOffset)
                    }
                    val exitOffsetFn = exitOffset as Function1<*, *>
                    composer.endReplaceGroup()
                    val exitTransition = u.I_2.k(SlideOffset(10, exitOffsetFn), slideSpec).a(u.I_2.d(fadeSpec, 2))
                    // The animated content is ContentLambda over inputField, scope and listState;
                    // visible drives whether it is shown.
                    androidx.compose.animation.a_2.b(
                        visible, null, enterTransition, exitTransition, null,
                        i0.m_2.b(-1455067585, ContentLambda(inputField, scope, listState, 8), composer), composer, 196608
                    )
                    // This group wraps the conditional card, so adding or removing the card does
                    // not shift the slots of the content after it.
                    composer.startReplaceGroup(-1212040869)
                    if (viewModel.showNotice.value) {
                        val cardModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(modifier, Alignment.TopCenter), 8.dp)
                        androidx.compose.material3.T.c(
                            cardModifier, null, null, null, null,
                            i0.m_2.b(1459791978, CardContent(5, viewModel, context), composer), composer, 196608, 30
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the list box. The bar that follows is the second child of the column.
                    composer.endNode()

                    // The bar background reads surfaceContainer from LocalColorScheme, so it
                    // follows the current theme.
                    val surfaceColor = composer.consume(LocalColorScheme).surfaceContainer
                    val rectangle = t0.P_2.a
                    val barModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.a_2.b(modifier, surfaceColor, rectangle), 1.0f
                    )
                    // Bar children are arranged with Center and CenterHorizontally; 54 is the
                    // change-flag argument.
                    val barPolicy = D.z_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val barHash = composer.compoundKeyHash
                    val barLocals = composer.currentCompositionLocalMap
                    val barMaterialized = composer.materializeModifier(barModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(barPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(barLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != barHash) {
                        kotlin.text.g_2.v(barHash, composer, barHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(barMaterialized, setModifier)
                    // Reading showDenyMessage here makes this scope recompose when it changes.
                    val showDenyMessage = viewModel.showDenyMessage.value
                    // The field content gets viewModel, denyMessage, the launchers and the submit
                    // state, and "denyMessageField" is passed as its label.
                    o.d1_2.a(
                        showDenyMessage, null, null, null, "denyMessageField", null,
                        i0.m_2.b(
                            -770678652,
                            InputFieldContent(
                                viewModel, denyMessage, scope, keyboardController, onConfirm, isSubmitting,
                                showError, pageState, navController, fileLauncher
                            ),
                            composer
                        ),
                        composer, 1597440, 46
                    )
                    // With no panel open and no submission in progress, only the surface-colored
                    // element built from modifier is emitted, with no panel area.
                    if (viewModel.currentPanel() == ClosedPanel && !isSubmitting.value) {
                        composer.startReplaceGroup(1096906332)
                        D.d_2.b(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                D.d_2.g(D.d_2.f(modifier)),
                                composer.consume(LocalColorScheme).surfaceContainer,
                                rectangle
                            )
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1097469509)
                        // showError selects the panel layout. false sizes the panel from
                        // panelHeight; true shows only the picker and passes 600.dp.
                        val wide = showError.value
                        if (!wide) {
                            composer.startReplaceGroup(1097464611)
                            // The outer panel box is built from panelHeight.value in dp.
                            val panelModifier = androidx.compose.foundation.layout.c_2.h(modifier, panelHeight.value.dp, 0.dp, 2)
                            val panelPolicy = D.s_2.e(topStart, false)
                            val panelHash = composer.compoundKeyHash
                            val panelLocals = composer.currentCompositionLocalMap
                            val panelMaterialized = composer.materializeModifier(panelModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(panelPolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(panelLocals, setLocals)
                            if (composer.inserting || composer.rememberedValue() != panelHash) {
                                kotlin.text.g_2.v(panelHash, composer, panelHash, setHash)
                            }
                            Updater<ComposeUiNode>(composer).set(panelMaterialized, setModifier)
                            // When heightState is true, the inner height is max(spacing * 2,
                            // panelHeight). For example, spacing 150 and panelHeight 250 give
                            // 300.dp, while panelHeight 320 gives 320.dp. When false, it is
                            // panelHeight alone.
                            val innerModifier = if (heightState.value) {
                                androidx.compose.foundation.layout.c_2.i(modifier, Math.max(spacing * 2, panelHeight.value).dp)
                            } else {
                                androidx.compose.foundation.layout.c_2.i(modifier, panelHeight.value.dp)
                            }
                            val innerPolicy = D.s_2.e(topStart, false)
                            val innerHash = composer.compoundKeyHash
                            val innerLocals = composer.currentCompositionLocalMap
                            val innerMaterialized = composer.materializeModifier(innerModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                            if (composer.inserting || composer.rememberedValue() != innerHash) {
                                kotlin.text.g_2.v(innerHash, composer, innerHash, setHash)
                            }
                            Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                            // The panel is read once to choose the branch, but the calls inside
                            // read currentPanel() again.
                            val panel = viewModel.currentPanel()
                            if (panel == PickerPanel) {
                                composer.startReplaceGroup(1171693896)
                                // Receives the result of comparing currentPanel() with PickerPanel
                                // again, plus a PanelBackAction tagged 3.
                                a7.a_2.b(viewModel.currentPanel() == PickerPanel, PanelBackAction(viewModel, 3), composer, 0)
                                val pickerModifier = D.d_2.g(
                                    androidx.compose.foundation.layout.a_2.k(
                                        androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                            composer.consume(LocalColorScheme).surfaceContainer,
                                            rectangle
                                        ),
                                        4.dp
                                    )
                                )
                                val pickerPolicy = D.z_2.a(top, start, composer, 0)
                                val pickerHash = composer.compoundKeyHash
                                val pickerLocals = composer.currentCompositionLocalMap
                                val pickerMaterialized = composer.materializeModifier(pickerModifier)
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(constructor)
                                } else {
                                    composer.useNode()
                                }
                                Updater<ComposeUiNode>(composer).set(pickerPolicy, setMeasurePolicy)
                                Updater<ComposeUiNode>(composer).set(pickerLocals, setLocals)
                                if (composer.inserting || composer.rememberedValue() != pickerHash) {
                                    kotlin.text.g_2.v(pickerHash, composer, pickerHash, setHash)
                                }
                                Updater<ComposeUiNode>(composer).set(pickerMaterialized, setModifier)
                                val onSelect = SelectCallback(viewModel, 14)
                                // The picker height is spacing minus paddingDp, clamped at zero.
                                // For example, 300 − 48 gives 252.dp, and 150 − 200 gives 0.dp.
                                val pickerHeight = Math.max(spacing - paddingDp, 0).dp
                                composer.startReplaceGroup(1802949921)
                                // The StateSetter over heightState is created on first composition
                                // only and kept across recompositions.
                                var onExpand = composer.rememberedValue()
                                if (onExpand === empty) {
                                    onExpand = StateSetter(heightState, 18)
                                    composer.updateRememberedValue(onExpand)
                                }
                                val onExpandFn = onExpand as Function1<*, *>
                                composer.endReplaceGroup()
                                // The picker gets the remembered expand callback, the clamped
                                // height and the selection callback for viewModel.
                                PickerView.show(onExpandFn, pickerHeight, onSelect, composer, 6, 0)
                                composer.endNode()
                                composer.endReplaceGroup()
                            } else {
                                // The action panel gets three actions, each built with its
                                // launcher and viewModel.
                                if (panel == ActionPanel) {
                                    composer.startReplaceGroup(1173593824)
                                    a7.a_2.b(viewModel.currentPanel() == ActionPanel, PanelBackAction(viewModel, 1), composer, 0)
                                    ActionPanelView.show(
                                        FileAction(fileLauncher, viewModel, 0),
                                        ImageAction(pageState, viewModel, 0),
                                        CaptureAction(navController, viewModel, 0),
                                        null, composer, 0
                                    )
                                    composer.endReplaceGroup()
                                } else {
                                    // For any other panel this group is empty, leaving the inner
                                    // box with no content.
                                    composer.startReplaceGroup(1175233538)
                                    composer.endReplaceGroup()
                                }
                            }
                            // Closes the inner box. The D.s_2.a element follows it as a sibling
                            // inside the panel box, and the next endNode closes the panel box.
                            composer.endNode()
                            D.s_2.a(D.d_2.f(modifier), composer, 0)
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // In this layout only PickerPanel produces content; ActionPanel shows
                            // nothing here.
                            composer.startReplaceGroup(1102799370)
                            composer.startReplaceGroup(-1211351027)
                            if (viewModel.currentPanel() == PickerPanel) {
                                a7.a_2.b(viewModel.currentPanel() == PickerPanel, PanelBackAction(viewModel, 2), composer, 0)
                                val pickerModifier = D.d_2.g(
                                    androidx.compose.foundation.layout.a_2.k(
                                        androidx.compose.foundation.a_2.b(
                                            androidx.compose.foundation.layout.c_2.f(
                                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 600.dp
                                            ),
                                            composer.consume(LocalColorScheme).surfaceContainer,
                                            rectangle
                                        ),
                                        4.dp
                                    )
                                )
                                val pickerPolicy = D.z_2.a(top, start, composer, 0)
                                val pickerHash = composer.compoundKeyHash
                                val pickerLocals = composer.currentCompositionLocalMap
                                val pickerMaterialized = composer.materializeModifier(pickerModifier)
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(constructor)
                                } else {
                                    composer.useNode()
                                }
                                Updater<ComposeUiNode>(composer).set(pickerPolicy, setMeasurePolicy)
                                Updater<ComposeUiNode>(composer).set(pickerLocals, setLocals)
                                if (composer.inserting || composer.rememberedValue() != pickerHash) {
                                    kotlin.text.g_2.v(pickerHash, composer, pickerHash, setHash)
                                }
                                Updater<ComposeUiNode>(composer).set(pickerMaterialized, setModifier)
                                // Same picker as the narrow layout, but with its own callback tags
                                // (15, 17, 2) and a separate remembered setter.
                                val onSelect = SelectCallback(viewModel, 15)
                                val pickerHeight = Math.max(spacing - paddingDp, 0).dp
                                composer.startReplaceGroup(247314027)
                                var onExpand = composer.rememberedValue()
                                if (onExpand === empty) {
                                    onExpand = StateSetter(heightState, 17)
                                    composer.updateRememberedValue(onExpand)
                                }
                                val onExpandFn = onExpand as Function1<*, *>
                                composer.endReplaceGroup()
                                PickerView.show(onExpandFn, pickerHeight, onSelect, composer, 6, 0)
                                // Closes only the picker column. No panel box is opened in this
                                // branch, so no further endNode is needed.
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                            // Emitted after the picker, or alone when no picker is shown, still
                            // inside the bar.
                            D.s_2.a(D.d_2.g(D.d_2.f(modifier)), composer, 0)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the bar, the second closes the outer column.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // Group with no content for any value not matched above.
                    composer.startReplaceGroup(-1246684245)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
