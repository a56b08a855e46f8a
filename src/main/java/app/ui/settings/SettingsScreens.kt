/*
 * Builds the settings screen by driving the Compose Composer directly. Each composable opens a
 * restart group and ends by storing a restart block, so the runtime can call it again. Most also
 * decode the packed changed word to decide whether to skip or to emit nodes. CrossfadeContent
 * fills in defaults, wraps the target in a Transition and hands it to ItemSwitcher, which keeps a
 * remembered list of visible states and a map from each state to its content. SettingsNavHost
 * obtains a KvStorageViewModel and passes lambdas to a layout call. SettingsPage shows the header,
 * presence, a status row that opens StatusDialog and a navigation item; the rest are small
 * packed-float, HTTP, bit-field and modifier helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import runtime.*

import actions.SettingsAction
import android.content.Context
import androidx.compose.material3.A4_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.J6
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.N6_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.P6_2
import androidx.compose.material3.T
import androidx.compose.material3.Y1
import androidx.compose.material3.f4_2
import androidx.compose.material3.y4_2
import androidx.compose.material3.y6_2
import androidx.compose.material3.c
import androidx.compose.material3.e
import androidx.compose.material3.k
import androidx.lifecycle.g
import androidx.compose.ui.platform.LocalContext
import animation.CrossfadeRestart
import animation.DefaultContentKey
import animation.RemoveHiddenItems
import animationcore.AnimationSpec
import animationcore.AnimationSpecs
import animationcore.Transition
import animationcore.Transitions
import api.HttpApi
import api.Store
import app.channel.ChannelInfo
import app.lambdas.ActionRef
import app.lambdas.DialogRestartLambda
import app.lambdas.DialogTextLambda
import app.lambdas.GroupHelpers
import app.lambdas.RestartLambda
import app.lambdas.ScopedNavigationLambda
import app.lambdas.ScreenContentLambda
import app.lambdas.AppNavigator
import app.profile.KvStorageViewModel
import buttons.DismissButtonLambda
import collection.MutableScatterMap
import collection.ScatterMap
import common.MathUtils
import common.UserHeader
import composables.ComposableLambdaImpl
import composables.ComposableLambdas
import crossfade.ItemContentLambda
import dialogs.ComposableSingletons
import dialogs.StateToggleLambda
import dialogs.StatusTextEffect
import extras.CreationExtrasEmpty
import graphics.Colors
import graphics.Shapes
import handlers.NavigateLambda
import helpers.InlineHelpers
import icons.AppIcons
import items.ListItems
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.RowLayouts
import layout.RowScopeInstance
import layout.Spacers
import listitems.StatusItem
import media.ByteSource
import method.HttpMethods
import node.ComposeUiNodes
import presence.Presence
import res.StringResources
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.CoroutineScopeHolder
import runtime.Effects
import runtime.MutableStateImpl
import runtime.RuntimeHelpers
import shared.OwnerLocals
import shared.SharedHelpers
import snapshots.SnapshotStateList
import snapshots.StateListIterator
import statement.Response
import status.Idle
import status.RefreshController
import statusdialog.ConfirmButtonLambda
import text.StyleSpec
import textfield.TextFieldStates
import topbar.TopBarLambda
import typeinfo.TypeInfos
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier

/**
 * Defaults are flagged in changed2: bit value 4 marks transitionSpec as defaulted and 8 marks
 * label. The changed word packs three bits per parameter starting at bit 1, three bits further
 * along for each later parameter.
 */
fun CrossfadeContent(
    targetState: Any?,
    modifier: Modifier?,
    transitionSpec: AnimationSpec?,
    label: String?,
    contentAlignment: ComposableLambdaImpl?,
    composer: Composer?,
    changed: Int,
    changed2: Int,
) {
    val q = composer as ComposerImpl
    q.startRestartGroup(-310686752)
    // If the caller left targetState's slot at zero, the composer is asked instead. It uses
    // changedInstance when bit value 8 is set and equality-based changed otherwise. 4 records
    // "different" and 2 records "same".
    val dirtyBase = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) q.changed(targetState) else q.changedInstance(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    // modifier's slot is forced to 0x30, which sets its low bit, so it never blocks the skip test.
    var dirty = dirtyBase or 0x30
    val specDefault = changed2 and 4
    var transitionSpec2 = transitionSpec
    if (specDefault != 0) {
        // A defaulted transitionSpec gets its slot forced to 0x180 as well, so the default tween
        // created below is not treated as a changed argument.
        dirty = dirtyBase or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (q.changedInstance(transitionSpec)) 256 else 128)
    }
    val labelDefault = changed2 and 8
    var label2 = label
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (q.changed(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (q.changedInstance(contentAlignment)) 16384 else 8192)
    }
    val modifier2: Modifier?
    if ((dirty and 0x2493) == 9362 && q.isSkipping()) {
        // This runs only when bit 0 is clear and the low bit of all five slots is set (0x2492 =
        // bits 1, 4, 7, 10, 13), and the composer is skipping. For example, all slots reporting 2
        // << 3k pass, and the previous output is reused.
        q.skipToGroupEnd()
        modifier2 = modifier
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        if (specDefault != 0) {
            // The default spec is created only on this path. The restart block still carries
            // changed2, so a later run fills the default in again.
            transitionSpec2 = AnimationSpecs.tween(0, 0, null, 7)
        }
        if (labelDefault != 0) {
            label2 = "Crossfade"
        }
        ItemSwitcher(
            Transitions.updateTransition(targetState, label2, q, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
            emptyModifier,
            transitionSpec2,
            null,
            contentAlignment,
            q,
            dirty and 0xe3f0,
        )
        modifier2 = emptyModifier
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        // The restart block replays the call with the original changed words, so defaulting and
        // comparisons run again on recomposition.
        scope.block = CrossfadeRestart(targetState, modifier2, transitionSpec2, label2, contentAlignment, changed, changed2)
    }
}

/**
 * Emits every state still kept in visibleItems, stacked in one box. Each sits in a movable group
 * keyed by the state. An earlier state's content therefore stays composed until the
 * settled-transition pruning removes it.
 */
fun ItemSwitcher(
    state: Transition,
    modifier: Modifier?,
    transitionSpec: AnimationSpec?,
    onItemClick: ((Any?) -> Any?)?,
    alignment: ComposableLambdaImpl?,
    composer: Composer?,
    changed: Int,
) {
    val q = composer as ComposerImpl
    q.startRestartGroup(679005231)
    // Slot layout: state in bits 1–3, modifier 4–6, transitionSpec 7–9, onItemClick 10–12 (forced
    // to 0xc00), alignment 13–15.
    var dirty = if ((changed and 6) == 0) (if (q.changed(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (q.changed(modifier)) 32 else 16)
    }
    dirty = (if ((changed and 0x180) == 0) dirty or (if (q.changedInstance(transitionSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (q.changedInstance(alignment)) 16384 else 8192)
    }
    val contentKey: ((Any?) -> Any?)?
    if ((dirty and 0x2493) != 9362 || !q.isSkipping()) {
        contentKey = DefaultContentKey.INSTANCE
        // visibleItems survives recomposition and is seeded once with the transition's current
        // value, so the first frame holds exactly one state.
        var visibleRemembered = q.rememberedValue()
        val empty = ComposerCompanion.Empty
        val transitionState = state.transitionState
        if (visibleRemembered === empty) {
            val list = SnapshotStateList<Any?>()
            visibleRemembered = list
            list.add(transitionState.currentValue())
            q.updateRememberedValue(visibleRemembered)
        }
        val visibleItems = visibleRemembered as SnapshotStateList<Any?>
        // contentMap caches one content lambda per visible state. It is rebuilt whenever
        // visibleItems changes and cleared when pruning happens.
        var contentMapRemembered = q.rememberedValue()
        if (contentMapRemembered === empty) {
            contentMapRemembered = MutableScatterMap<Any?, Any?>()
            q.updateRememberedValue(contentMapRemembered)
        }
        val contentMap = contentMapRemembered as MutableScatterMap<Any?, Any?>
        val currentState = transitionState.currentValue()
        val targetState = state.targetState
        // The transition has settled: the current value equals the target.
        if (currentState == targetState.value) {
            q.startReplaceGroup(860660313)
            // Already reduced to just the target, so there is nothing to prune. The empty replace
            // group keeps the group structure the same across branches.
            if (visibleItems.size == 1 && visibleItems.get(0) == targetState.value) {
                q.startReplaceGroup(860984945)
                q.endGroup(false)
            } else {
                q.startReplaceGroup(860794667)
                // A slot value of 4 means the Transition instance differs from last time, so the
                // predicate capturing it is rebuilt rather than reused.
                val stateChanged = (dirty and 0xe) == 4
                var removeRemembered = q.rememberedValue()
                if (stateChanged || removeRemembered === empty) {
                    removeRemembered = RemoveHiddenItems(state, 0)
                    q.updateRememberedValue(removeRemembered)
                }
                // Removes the states the predicate selects and clears the map, so the lookup below
                // misses and the map is rebuilt for what remains.
                visibleItems.removeAll(removeRemembered as (Any?) -> Boolean)
                contentMap.clear()
                q.endGroup(false)
            }
            q.endGroup(false)
        } else {
            q.startReplaceGroup(860990897)
            q.endGroup(false)
        }
        // Look the target state up in the content map: open addressing over groups of 8 metadata bytes.
        val value = targetState.value
        // A null target hashes as 0.
        val hashCode = value?.hashCode() ?: 0
        val scrambled = hashCode * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hashLow = hash and 0x7f
        val mask = contentMap.capacity
        // The low 7 bits (hashLow) are what metadata bytes are compared against. The bits above
        // them pick the first probe position.
        var probeIndex = (hash ushr 7) and mask
        var probeOffset = 0
        var keyIndex = -1
        search@ while (true) {
            val metadata = contentMap.metadata
            val slot = probeIndex shr 3
            val shift = (probeIndex and 7) shl 3
            // Reads 8 metadata bytes starting at probeIndex, which may straddle two Longs. The
            // trailing mask is all ones when shift > 0 and zero when shift == 0. Without it, shl
            // 64 on a Long shifts by 0 and would OR in the whole next word.
            val group = (metadata[slot] ushr shift) or ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val xored = (hashLow * 72340172838076673L) xor group
            // After the xor, a byte is zero where its metadata equals hashLow. This expression
            // sets the top bit of those bytes. Any false candidates are rejected by the key
            // comparison below.
            var matches = (xored - 72340172838076673L) and xored.inv() and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Gives the byte index of the lowest candidate. For example, a lowest set bit of
                // 23 gives 23 shr 3 = 2, so the slot is probeIndex + 2, wrapped by mask.
                val index = (probeIndex + (matches.countTrailingZeroBits() shr 3)) and mask
                if (contentMap.keys[index] == value) {
                    keyIndex = index
                    break@search
                }
                // Clears the lowest set bit so the next candidate in this group is tried.
                matches = matches and (matches - 1L)
            }
            // A byte with its top bit set and bit 1 clear ends the probe: the key is absent and
            // keyIndex stays -1.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            // Each miss moves on by a growing step (8, then 16, then 24, …) from the previous
            // index.
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and mask
        }
        val contents: ScatterMap<Any?, Any?>
        // The target is not cached, either because it is new or because the map was cleared above.
        if (keyIndex < 0) {
            q.startReplaceGroup(861052122)
            val iterator = visibleItems.listIterator() as StateListIterator
            var index = 0
            // Linear scan for an item equal to the target; index becomes -1 when none matches.
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                val item = iterator.next()
                contentKey.invoke(item)
                if (item == targetState.value) {
                    break
                }
                index++
            }
            // A new target is appended, so it is emitted after the existing items. A matching item
            // is overwritten in place and keeps its position.
            if (index == -1) {
                visibleItems.add(targetState.value)
            } else {
                visibleItems.set(index, targetState.value)
            }
            contentMap.clear()
            val size = visibleItems.size
            // Each visible item gets a fresh lambda capturing the current Transition,
            // transitionSpec and alignment.
            for (i in 0 until size) {
                val item = visibleItems.get(i)
                contentMap.set(
                    item,
                    ComposableLambdas.composableLambda(-1426421288, ItemContentLambda(state, transitionSpec, item, alignment, 2), q),
                )
            }
            contents = contentMap
            q.endGroup(false)
        } else {
            contents = contentMap
            q.startReplaceGroup(861812273)
            q.endGroup(false)
        }
        // A top-start box holds all items. The node is created on first composition and reused on
        // later ones.
        val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
        val keyHash = q.compoundKeyHash
        val localMap = q.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(q, modifier)
        val nodeFactory = ComposeUiNodes.nodeFactory
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(nodeFactory)
        } else {
            q.useNode()
        }
        RuntimeHelpers.updateNode(q, measurePolicy, ComposeUiNodes.setMeasurePolicy)
        RuntimeHelpers.updateNode(q, localMap, ComposeUiNodes.setCompositionLocalMap)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        // The composite key hash is written only when the node is new or the remembered hash
        // differs.
        if (q.inserting || q.rememberedValue() != keyHash) {
            kotlin.text.g_2.v(keyHash, q, keyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(q, materialized, ComposeUiNodes.setModifier)
        q.startReplaceGroup(-187482432)
        val size = visibleItems.size
        for (i in 0 until size) {
            val item = visibleItems.get(i)
            contentKey.invoke(item)
            // Keyed by the item, so a state keeps its composition when its index in visibleItems
            // shifts.
            q.startMovableGroup(-1081873445, item)
            val itemContent = contents.get(item) as ((Any?, Any?) -> Any?)?
            if (itemContent == null) {
                // A state with no map entry still gets a balanced, empty group.
                q.startReplaceGroup(821713034)
            } else {
                q.startReplaceGroup(-1081871785)
                itemContent.invoke(q, 0)
            }
            q.endGroup(false)
            q.endGroup(false)
        }
        q.endGroup(false)
        // endGroup(true) closes the box node opened by startReusableNode.
        q.endGroup(true)
    } else {
        q.skipToGroupEnd()
        // When skipped, the caller's onItemClick is stored in the restart block in place of the
        // default key.
        contentKey = onItemClick
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.block = Y1(state, modifier, transitionSpec, contentKey, alignment, changed, 4)
    }
}

/**
 * Puts f1's raw bits in the high 32 bits and f2's in the low 32. The mask stops f2's sign
 * extension from overwriting f1. For example, packFloats(1f, 2f) = 0x3F80000040000000.
 */
fun packFloats(f1: Float, f2: Float): Long =
    f1.toRawBits().toLong() shl 32 or (f2.toRawBits().toLong() and 0xffffffffL)

/**
 * Resolves a KvStorageViewModel from the current ViewModelStoreOwner. It then hands the navigator,
 * context and that view model to the content lambda, and the navigator and scroll behavior to the
 * top bar lambda.
 */
fun SettingsNavHost(
    navController: AppNavigator,
    settingsViewModel: KvStorageViewModel?,
    composer: Composer?,
    changed: Int,
) {
    val q = composer as ComposerImpl
    q.startRestartGroup(-700739752)
    q.startReplaceableGroup(1890788296)
    // Precondition: a ViewModelStoreOwner must be in scope, or composition throws
    // IllegalStateException.
    val owner = OwnerLocals.current(q)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = io.sentry.config.a_2.C(owner, q)
    q.startReplaceableGroup(1729797275)
    // Extras come from the owner when it is an androidx.lifecycle.i_2, otherwise the empty extras
    // singleton is used.
    val extras = if (owner is androidx.lifecycle.i_2) owner.g() else CreationExtrasEmpty.INSTANCE
    val viewModel = SharedHelpers.getViewModel(KvStorageViewModel::class.java, owner, factory, extras, q)
    q.endGroup(false)
    q.endGroup(false)
    val settingsViewModel2 = viewModel as KvStorageViewModel
    val context = q.consume(LocalContext) as Context
    // The same scrollBehavior object feeds both the nested-scroll modifier and TopBarLambda.
    val scrollBehavior = J6.a(q)
    f4_2.a(
        androidx.compose.ui.input.nestedscroll.a_2.b(scrollBehavior.e),
        ComposableLambdas.composableLambda(-2134119908, TopBarLambda(scrollBehavior, navController, 8), q),
        null, null, null, 0, 0L, 0L, null,
        ComposableLambdas.composableLambda(1609458023, ScreenContentLambda(navController, context, settingsViewModel2, 11), q),
        q, 805306416, 508,
    )
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(changed, 26, navController, settingsViewModel2)
    }
}

/**
 * Parameter slots: onBeforeNavigation in bits 1–3, onGoSettings in bits 4–6.
 */
fun SettingsPage(onBeforeNavigation: ActionRef, onGoSettings: SettingsAction, composer: Composer?, changed: Int) {
    val q = composer as ComposerImpl
    q.startRestartGroup(819787042)
    val dirtyBase = if ((changed and 0xe) == 0) (if (q.changedInstance(onBeforeNavigation)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x70) == 0) dirtyBase or (if (q.changedInstance(onGoSettings)) 32 else 16) else dirtyBase
    // The skip test needs bits 1 and 4 set and bits 0, 3 and 6 clear. Both slots "same" gives 2 |
    // 16 = 18, so it skips. If onBeforeNavigation changed, 4 | 16 = 20, and 20 & 0x5b = 16 ≠ 18,
    // so it recomposes.
    if ((dirty and 0x5b) == 18 && q.isSkipping()) {
        q.skipToGroupEnd()
    } else {
        // Precondition: Store.selfId must be a key of Store.users, otherwise !! throws.
        val selfUser: ChannelInfo = Store.users.get(Store.selfId)!!
        val scopeRemembered = q.rememberedValue()
        val empty = ComposerCompanion.Empty
        // One coroutine scope is remembered for the page and handed to the status item's
        // ScopedNavigationLambda.
        val coroutineScope = ((if (scopeRemembered === empty) {
            InlineHelpers.rememberScope(Effects.createCoroutineScope(EmptyCoroutineContext, q), q)
        } else {
            scopeRemembered
        }) as CoroutineScopeHolder).coroutineScope
        q.startReplaceGroup(-1100312327)
        var dialogRemembered = q.rememberedValue()
        if (dialogRemembered === empty) {
            // The dialog flag starts false and survives recomposition; both StateToggleLambda
            // instances capture it.
            dialogRemembered = RuntimeHelpers.mutableStateOf(false)
            q.updateRememberedValue(dialogRemembered)
        }
        val showStatusDialog = dialogRemembered as MutableStateImpl
        // Reads the flag inside its own group; StatusDialog is composed only while the flag is
        // true.
        if (GroupHelpers.switchGroupAndGet(q, false, -1100310861, showStatusDialog) as Boolean) {
            val status = selfUser.status
            // A missing status or missing text yields an empty initial field.
            val initialText = status?.text ?: ""
            q.startReplaceGroup(-1100305545)
            var dismissRemembered = q.rememberedValue()
            if (dismissRemembered === empty) {
                // Remembered once, so StatusDialog receives the same onDismiss instance on every
                // recomposition.
                dismissRemembered = StateToggleLambda(showStatusDialog, 7)
                q.updateRememberedValue(dismissRemembered)
            }
            val onDismiss = dismissRemembered as () -> Unit
            q.endGroup(false)
            StatusDialog(selfUser, initialText, onDismiss, q, 392)
        }
        q.endGroup(false)
        val centerHorizontally = Alignments.centerHorizontally
        val emptyModifier = EmptyModifier.INSTANCE
        val largeSpacing = 16f
        val smallSpacing = 8f
        // Not a scroller of its own: the settings list it heads scrolls as a whole.
        val columnModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, largeSpacing, smallSpacing)
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, centerHorizontally, q, 48)
        val columnKeyHash = q.compoundKeyHash
        val columnLocals = q.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(q, columnModifier)
        val nodeFactory = ComposeUiNodes.nodeFactory
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(nodeFactory)
        } else {
            q.useNode()
        }
        val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
        RuntimeHelpers.updateNode(q, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNodes.setCompositionLocalMap
        RuntimeHelpers.updateNode(q, columnLocals, setLocals)
        val setKeyHash = ComposeUiNodes.setCompositeKeyHash
        if (q.inserting || q.rememberedValue() != columnKeyHash) {
            kotlin.text.g_2.v(columnKeyHash, q, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodes.setModifier
        RuntimeHelpers.updateNode(q, columnMaterialized, setModifier)
        UserHeader.show(selfUser, false, q, 56)
        Spacers.spacer(q, androidx.compose.foundation.layout.c_2.f(emptyModifier, largeSpacing))
        // status and presence may each be null, and a null online is passed to Presence.fromStatus
        // as false.
        val status = selfUser.status
        val presence = status?.presence
        val online = selfUser.online
        StatusItem.show(
            Presence.fromStatus(presence, online ?: false),
            ScopedNavigationLambda(onBeforeNavigation, coroutineScope, selfUser, 11),
            null,
            q,
            0,
        )
        Spacers.spacer(q, androidx.compose.foundation.layout.c_2.f(emptyModifier, largeSpacing))
        val arrangement = Arrangements.spacedBy(smallSpacing)
        val centerVertically = Alignments.centerVertically
        // The row modifier is padded and then clipped to the shape read from A4_2.a. The calls
        // below then layer on onStatusClick and the surfaceContainerHigh colour.
        val clipped = SharedHelpers.clip(
            androidx.compose.foundation.layout.a_2.m(emptyModifier, 0f, smallSpacing, 1),
            (q.consume(A4_2.a) as y4_2).c,
        )
        q.startReplaceGroup(-1735489351)
        var openRemembered = q.rememberedValue()
        if (openRemembered === empty) {
            // A second remembered lambda over the same dialog state (tag 8) becomes the row's
            // click handler; StatusDialog gets tag 7.
            openRemembered = StateToggleLambda(showStatusDialog, 8)
            q.updateRememberedValue(openRemembered)
        }
        val onStatusClick = openRemembered as () -> Unit
        q.endGroup(false)
        val rowModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.d_2.c(clipped, false, null, onStatusClick, 7),
            (q.consume(LocalColorScheme) as ColorScheme).surfaceContainerHigh,
            Shapes.rectangle,
        )
        val rowPolicy = RowLayouts.rowMeasurePolicy(arrangement, centerVertically, q, 54)
        val rowKeyHash = q.compoundKeyHash
        val rowLocals = q.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(q, rowModifier)
        q.startReusableNode()
        if (q.inserting) {
            q.createNode(nodeFactory)
        } else {
            q.useNode()
        }
        RuntimeHelpers.updateNode(q, rowPolicy, setMeasurePolicy)
        RuntimeHelpers.updateNode(q, rowLocals, setLocals)
        if (q.inserting || q.rememberedValue() != rowKeyHash) {
            kotlin.text.g_2.v(rowKeyHash, q, rowKeyHash, setKeyHash)
        }
        RuntimeHelpers.updateNode(q, rowMaterialized, setModifier)
        val rowScope = RowScopeInstance.INSTANCE
        val statusText = status?.text
        q.startReplaceGroup(812102236)
        // With no status text, a string resource is shown instead.
        val displayText = statusText ?: StringResources.stringResource(q, 2131952474)
        q.endGroup(false)
        val baseStyle = (q.consume(P6_2.a) as N6_2).k
        // Absent text uses onSurface at 0.6 alpha; present text uses full onSurface.
        val textColor = if (status?.text == null) {
            val dimmed = Colors.withAlpha(0.6f, (InlineHelpers.consumeColorScheme(q, -594433113) as ColorScheme).onSurface)
            q.endGroup(false)
            dimmed
        } else {
            val normal = (InlineHelpers.consumeColorScheme(q, -594326566) as ColorScheme).onSurface
            q.endGroup(false)
            normal
        }
        // Copies baseStyle with only the colour replaced.
        val textStyle = StyleSpec.copy(baseStyle, textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
        y6_2.b(
            displayText,
            androidx.compose.foundation.layout.a_2.o(rowScope.weight(emptyModifier, 1f, true), largeSpacing, 0f, 0f, 0f, 14),
            0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, q, 0, 3120, 55292,
        )
        P1_2.b(AppIcons.trailingIcon(), null, androidx.compose.foundation.layout.a_2.k(emptyModifier, largeSpacing), 0L, q, 432, 8)
        // These close the row node and then the column node, in reverse order of opening.
        q.endGroup(true)
        q.endGroup(true)
        val itemLeading = ComposableSingletons.settingsItemLeading
        val itemContent = ComposableSingletons.settingsItemContent
        q.startReplaceGroup(-1100228290)
        // The lambda is recreated when either callback reports "different" (slot value 4 or 32),
        // so it never keeps a stale callback.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var navigateRemembered = q.rememberedValue()
        if (invalid || navigateRemembered === empty) {
            navigateRemembered = NavigateLambda(9, onBeforeNavigation, onGoSettings)
            q.updateRememberedValue(navigateRemembered)
        }
        val onClick = navigateRemembered as () -> Unit
        q.endGroup(false)
        // itemLeading and itemContent are shared singletons; only onClick varies between calls.
        ListItems.listItem(itemLeading, itemContent, onClick, null, null, null, false, false, q, 54, 248)
    }
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(changed, 27, onBeforeNavigation, onGoSettings)
    }
}

/**
 * Slots: selfUser in bits 1–3, initialStatus in 4–6, onDismiss in 7–9. The field, the error and
 * busy states, the context and the scope are all shared with the confirm lambda.
 */
fun StatusDialog(
    selfUser: ChannelInfo,
    initialStatus: String,
    onDismiss: () -> Unit,
    composer: Composer?,
    changed: Int,
) {
    val q = composer as ComposerImpl
    q.startRestartGroup(-67207972)
    // (changed shr 3) and 0xe moves initialStatus's slot to bits 1–3, its place as the first
    // parameter. For example, 16 ("same") becomes 2.
    val fieldState = TextFieldStates.rememberTextFieldState(initialStatus, q, (changed shr 3) and 0xe, 2)
    q.startReplaceGroup(922808593)
    var errorRemembered = q.rememberedValue()
    val empty = ComposerCompanion.Empty
    if (errorRemembered === empty) {
        // The error state starts null and is shared with the effect, the confirm button and the
        // dialog text.
        errorRemembered = RuntimeHelpers.mutableStateOf(null)
        q.updateRememberedValue(errorRemembered)
    }
    val errorState = errorRemembered as MutableStateImpl
    // The busy state starts false and is remembered in the next group; StatusTextEffect and
    // ConfirmButtonLambda both receive it.
    var busyRemembered = GroupHelpers.switchGroupAndRemembered(922810857, q, false)
    if (busyRemembered === empty) {
        busyRemembered = RuntimeHelpers.mutableStateOf(false)
        q.updateRememberedValue(busyRemembered)
    }
    val busyState = busyRemembered as MutableStateImpl
    q.endGroup(false)
    val context = q.consume(LocalContext) as Context
    val scopeRemembered = q.rememberedValue()
    val coroutineScope = ((if (scopeRemembered === empty) {
        InlineHelpers.rememberScope(Effects.createCoroutineScope(EmptyCoroutineContext, q), q)
    } else {
        scopeRemembered
    }) as CoroutineScopeHolder).coroutineScope
    val text: CharSequence = fieldState.snapshot().text
    q.startReplaceGroup(922815776)
    val fieldChanged = q.changed(fieldState)
    var effectRemembered = q.rememberedValue()
    // The effect lambda is rebuilt only when fieldState changes, so it always refers to the
    // current field together with the remembered error and busy states.
    if (fieldChanged || effectRemembered === empty) {
        effectRemembered = StatusTextEffect(fieldState, errorState, busyState, null)
        q.updateRememberedValue(effectRemembered)
    }
    val effect = effectRemembered as (Any?, Any?) -> Any?
    q.endGroup(false)
    // The current text is the key, so each edit yields a new key for the effect.
    Effects.launchedEffect(q, text, effect)
    val confirmButton = ComposableLambdas.composableLambda(
        -1420510428,
        ConfirmButtonLambda(busyState, fieldState, context, initialStatus, onDismiss, selfUser, coroutineScope, errorState),
        q,
    )
    val dismissButton = ComposableLambdas.composableLambda(306634534, DismissButtonLambda(onDismiss, 14), q)
    val title = ComposableSingletons.statusDialogTitle
    val dialogText = ComposableLambdas.composableLambda(749868329, DialogTextLambda(16, fieldState, errorState), q)
    // ((changed shr 6) and 0xe) moves onDismiss's slot from bits 7–9 to bits 1–3, since onDismiss
    // is T.a's first argument.
    T.a(
        onDismiss, confirmButton, null, dismissButton, null, title, dialogText, null, 0L, 0L, 0L, 0L, 0f, null, q,
        ((changed shr 6) and 0xe) or 0x1b0c30, 0, 16276,
    )
    val scope = q.endRestartGroup()
    if (scope != null) {
        scope.block = DialogRestartLambda(selfUser, initialStatus, onDismiss, changed, 17)
    }
}

/**
 * Sets controller.state to the Idle singleton, whatever it held before.
 */
fun clearState(controller: RefreshController) {
    val idle = Idle.INSTANCE
    controller.state.value = idle
}

/**
 * Sends a GET to HttpApi.buildUrl("/") with the shared client and decodes the body as Root. A null
 * body throws NullPointerException. With no try/catch here, request and decoding exceptions reach
 * the caller.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRoot(): Root {
    val client = HttpApi.client
    val builder = InlineHelpers.requestBuilder(HttpApi.buildUrl("/"))
    val statement = InlineHelpers.prepareRequest(builder, HttpMethods.GET, builder, client)
    val call = (statement.execute() as Response).call()
    // typeOf keeps the full Kotlin type, so the decoder gets both the Java type and the KClass.
    val type = typeOf<Root>()
    val body = call.body(TypeInfos.create(type.javaType, Root::class, type))
        ?: throw NullPointerException("null cannot be cast to non-null type chat.revolt.api.routes.misc.Root")
    return body as Root
}

// True when neither of the two packed floats has an all-ones exponent.
fun isNan(l: Long): Boolean {
    // Each 32-bit half becomes zero exactly when that float's exponent field is all ones.
    val exponents = (l and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // Per-half zero test: a half's top bit survives only where that half was zero. For example,
    // packFloats(1f, Float.NaN) has a zero low half, so the result is false.
    return (exponents.inv() and (exponents - 4294967297L) and -0x7fffffff80000000L) == 0L
}

/**
 * Clears both sign bits, then compares against Float.NaN's bit pattern in both halves. A single
 * NaN half, or a different NaN payload, still counts as specified.
 */
fun isSpecified(l: Long): Boolean = (l and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L

/**
 * Exact complement of isSpecified on every input.
 */
fun isUnspecified(l: Long): Boolean = (l and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L

/**
 * Interpolates the high and low halves separately with the same fraction, then repacks them in the
 * layout packFloats uses.
 */
fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
    val startX = Float.fromBits((start shr 32).toInt())
    val stopX = Float.fromBits((stop shr 32).toInt())
    val x = MathUtils.lerp(startX, stopX, fraction)
    val startY = Float.fromBits((start and 0xffffffffL).toInt())
    val stopY = Float.fromBits((stop and 0xffffffffL).toInt())
    val y = MathUtils.lerp(startY, stopY, fraction)
    val bits = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    return bits
}

fun readRecord(source: ByteSource, offset: Int, suffixLength: Int): Long {
    source.setPosition(offset)
    // Every rejection returns the same value, Long.MIN_VALUE + 1. The 5 bytes cover the header Int
    // plus the flags byte.
    if (source.available() < 5) return -9223372036854775807L
    // Reading starts at offset; after a full read the position sits past the 6 key bytes.
    val header = source.readInt()
    // Header rules: bit 23 clear, bits 8–20 (masked first, then shifted) equal to suffixLength,
    // and bit 5 set.
    if ((header and 0x00800000) != 0) return -9223372036854775807L
    if ((header and 0x001fff00 shr 8) != suffixLength) return -9223372036854775807L
    if ((header and 0x00000020) == 0) return -9223372036854775807L
    val flags = source.readUnsignedByte()
    // flags must be at least 7, and 7 more bytes (one field-flags byte plus six key bytes) must
    // remain.
    if (flags < 7 || source.available() < 7) return -9223372036854775807L
    val fieldFlags = source.readUnsignedByte()
    // Bit 4 of the field flags must be set.
    if ((fieldFlags and 0x10) != 16) return -9223372036854775807L
    val keyBuf = ByteArray(6)
    source.readFully(keyBuf, 0, 6)
    // Builds a 33-bit value from all 8 bits of bytes 0–3 (shifted 25, 17, 9 and 1) plus the top
    // bit of byte 4. For example, bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
    var bits = 0L
    bits = bits or (((keyBuf[0].toLong() and 0xFF)) shl 25)
    bits = bits or (((keyBuf[1].toLong() and 0xFF)) shl 17)
    bits = bits or (((keyBuf[2].toLong() and 0xFF)) shl 9)
    bits = bits or (((keyBuf[3].toLong() and 0xFF)) shl 1)
    bits = bits or (((keyBuf[4].toLong() and 0xFF)) shr 7)
    return bits
}

/**
 * Zero degrees returns the same modifier object. Any other value, negative or NaN included, goes
 * through a_2.b after four zero arguments.
 */
fun rotate(modifier: Modifier, degrees: Float): Modifier =
    if (degrees != 0f) androidx.compose.ui.graphics.a_2.b(modifier, 0f, 0f, 0f, 0f, degrees, null, false, 130815) else modifier
